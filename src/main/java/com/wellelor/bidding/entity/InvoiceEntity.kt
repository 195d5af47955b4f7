/*
 * Immutable invoice record; the fee and pay time are strings and invoiceStatus is an Int.
 */
package com.wellelor.bidding.entity

data class InvoiceEntity(
    val id: Long,
    val outTradeNo: String,
    val totalFee: String,
    val payType: String,
    val payTime: String,
    val invoiceStatus: Int,
    val goodsName: String
)
