package com.normenex.lib.entity

/**
 * An order the server created, unpaid. For "alipay" payInfo is the order string handed to the
 * Alipay SDK; for "weixin" the wx* fields are the WeChat Pay request.
 */
data class PayOrderEntity(
    val orderId: Long = 0,
    val outTradeNo: String = "",
    val payType: String = "",
    val price: String = "0",
    val payInfo: String? = null,
    val wxAppId: String? = null,
    val wxPartnerId: String? = null,
    val wxPrepayId: String? = null,
    val wxPackage: String? = null,
    val wxNonceStr: String? = null,
    val wxTimeStamp: String? = null,
    val wxSign: String? = null,
)
