/*
 * Feeds a two-level wheel picker from an industry list. The first level lists the industries and
 * the second lists the children of the chosen one, while the third level is hidden and always
 * empty.
 */
package com.wellelor.bidding.circle

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.wellelor.bidding.entity.BiddingIndustryEntity

class IndustryLinkageProvider(private val industryList: List<BiddingIndustryEntity>)
    : LinkageProvider {
    override fun provideFirstData(): List<*> {
        return industryList.toMutableList()
    }

    override fun linkageSecondData(firstIndex: Int): List<*> {
        // firstIndex must be a valid index into industryList, because it is used directly.
        return industryList[firstIndex].children.toMutableList()
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*> {
        return arrayListOf<String>()
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        // indexOf compares by equals and returns -1 when the value is absent.
        return industryList.indexOf(firstValue)
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        return linkageSecondData(firstIndex).indexOf(secondValue)
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        return -1
    }

    override fun firstLevelVisible() = true

    override fun thirdLevelVisible() = false
}
