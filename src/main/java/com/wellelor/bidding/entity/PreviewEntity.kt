package com.wellelor.bidding.entity

/**
 * 统计数据预览
 * @Description 统计数据预览
 */
data class PreviewEntity(
    val contactsNum: Int,
    val projectAmount: String,
    val projectNum: Int,
    val supplierNum: Int
)
