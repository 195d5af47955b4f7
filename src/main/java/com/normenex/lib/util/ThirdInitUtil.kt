package com.normenex.lib.util

import android.app.Application
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Sets up the outside SDKs once the user has agreed to the privacy terms: WeChat's app id. */
object ThirdInitUtil {
    fun init(application: Application) {
        // Uses the server config's app id when it holds one, else the built-in one.
        WXAPIFactory.createWXAPI(application, UserInfoManager.wxAppId, true).registerApp(UserInfoManager.wxAppId)
    }
}
