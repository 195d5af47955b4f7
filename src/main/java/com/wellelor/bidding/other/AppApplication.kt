package com.wellelor.bidding.other

import android.webkit.WebView
import com.normenex.lib.base.BaseApplication
import com.normenex.lib.guide.SplashViewModel
import com.brirarel.verify.LoginUtil
import com.brirarel.verify.UVerifyUtils
import com.wellelor.bidding.util.BaiduOcpcUtil
import org.json.JSONException

class AppApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Global for all WebViews (whole pages print to PDF), and takes effect only when called
        // before any WebView is created.
        WebView.enableSlowWholeDocumentDraw()
        BaiduOcpcUtil.onCreateInit(this)
        // Verification SDK setup waits for privacy consent. On first launch it happens instead in
        // StartActivity once the user agrees.
        if (SplashViewModel.isAgreePrivacy()) {
            UVerifyUtils.init()
        }
    }

    override fun openLoginActivity() {
        LoginUtil.startLogin()
    }

    override fun loginSuccess() {
        // Each login success is reported as a registration event.
        BaiduOcpcUtil.reportRegister()
    }

    @Throws(JSONException::class)
    override fun rechargeSuccess(money: Int) {
        BaiduOcpcUtil.reportRecharge(money)
    }

}
