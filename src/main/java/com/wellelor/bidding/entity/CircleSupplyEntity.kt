package com.wellelor.bidding.entity

/**
 * The first, second and other counts are kept apart from the stored total.
 */
data class CircleSupplyEntity(
        //商圈id
        val id: Int,
        //商圈名称
        val name: String,
        //商圈关键词
        val keyword: String,
        //总人数
        val total: Int,
        //名称
        val firstName: String,
        //人数
        val firstNum: Int,
        //名称
        val secondName: String,
        //人数
        val secondNum: Int,
        //名称
        val otherName: String,
        //人数
        val otherNum: Int
)
