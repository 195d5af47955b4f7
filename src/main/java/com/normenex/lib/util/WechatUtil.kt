package com.normenex.lib.util

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatUtil {
    /** Opens the WeChat customer service chat [url] of company [corpId], if WeChat is installed. */
    fun openService(context: Context, corpId: String, url: String) {
        val api = WXAPIFactory.createWXAPI(context, UserInfoManager.wxAppId)
        // Without WeChat installed the call does nothing: no request and no message to the user.
        if (!api.isWXAppInstalled) return
        api.sendReq(WXOpenCustomerServiceChat.Req().apply {
            this.corpId = corpId
            this.url = url
        })
    }
}
