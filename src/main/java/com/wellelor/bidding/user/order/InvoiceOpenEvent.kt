package com.wellelor.bidding.user.order

/**
 * 发票申请成功
 */
class InvoiceOpenEvent
