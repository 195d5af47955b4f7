package com.wellelor.bidding.entity

/**
 * 使用次数实体
 */
data class UseTimesEntity(
    // 是否浏览过
    val isView: Boolean,
    // 剩余次数
    val residueNum: Int
)
