/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project: the
 * mark under the selected tab. The navigator gives it the titles' bounds after each layout.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Takes Rects; the library passes PositionData.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
