package com.wellelor.bidding.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.WxPaySuccessEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands the result of a payment to this activity (the name the WeChat SDK looks for); it
 * passes the result on as WxPaySuccessEvent, which the recharge screen that paid listens for.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Lazy, so UserInfoManager.wxAppId is read at first use, in onCreate.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, UserInfoManager.wxAppId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current when this instance is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses are passed on, with errCode as it is, so a failed or cancelled
        // payment posts this event too.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(WxPaySuccessEvent(resp.errCode))
        // Finishes on every response, so this screen never stays open.
        finish()
    }
}
