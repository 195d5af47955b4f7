package com.normenex.lib.util

/**
 * 微信支付结果
 *  [errorCode] 微信支付返回码
 */
class WxPaySuccessEvent(val errorCode:Int)
