package com.normenex.lib.entity

/** The "result" JSON of an Alipay app payment; the trade number is set when it went through. */
data class AliPlayResult(val alipay_trade_app_pay_response: PayResponse? = null) {
    /**
     * Field names match the JSON keys, so a parser fills them by name.
     */
    data class PayResponse(val out_trade_no: String? = null)
}
