package com.wellelor.bidding.entity

/**
 * 竞争对手公司实体
 */
data class RivalCompanyEntity(
    // 公司ID
    val companyId: Long,
    // 公司名称
    val companyName: String,
    // 数量
    val companyNum: Int
)
