/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), written for this project: the
 * data of a LinkageWheelLayout, up to three levels where each level depends on the choice above it.
 * Java, so Kotlin implementations may return List<*> and take Any?.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
