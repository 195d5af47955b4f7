package com.wellelor.bidding.entity

/**
 * 报表列表
 * @Description 报表列表
 */
data class ReportEntity(val date: String, val amount: String)
