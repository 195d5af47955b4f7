package com.normenex.lib.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.brirarel.verify.LoginUtil
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.entity.PayOrderEntity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.ui.model.RechargeViewModel
import com.normenex.lib.util.AlipayResultEvent
import com.normenex.lib.util.AlipayUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.WxPaySuccessEvent
import com.normenex.lib.util.ZZToast
import com.normenex.lib.util.postEvent
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.ext.request
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The recharge screens: where the purchase came from ([source], the "from" extra), the pay
 * channels on offer, and the payment itself. [createOrder] asks the server for an unpaid order and
 * pays it through Alipay or WeChat Pay; only their result events (AlipayResultEvent,
 * WxPaySuccessEvent) end a payment, reported through [onPayEnd] and, when paid, [paySuccess].
 * Back (the key, or the title bar's back arrow that BaseActivity wires) goes to [backOrStartHome] without a refresh.
 */
abstract class CommonRechargeActivity<VM : RechargeViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    companion object {
        /**
         * Process-wide and not tied to one screen. Set it before opening the report so source
         * reads the right value.
         */
        private var isFromSearch = false

        fun openActivity(from: String, rechargeActivity: Class<out Activity>) {
            ActivityUtils.startActivity(bundleOf("from" to from), rechargeActivity)
        }

        /** Whether the report about to open was reached from the search screen. */
        fun setFromSearch(isFromSearch: Boolean) {
            this.isFromSearch = isFromSearch
        }
    }

    /** "weixin" or "alipay"; the screens set it from their pay channel choice. */
    var payType = "weixin"

    /**
     * Where the purchase came from, sent with the order: the "from" extra, except that the guide's
     * paywall ("bootpage") counts as "search" when the report was reached from the search screen.
     */
    val source: String
        get() = intent.getStringExtra("from").orEmpty().let { if (isFromSearch && it == "bootpage") "search" else it }

    /** The pay channels the server offers: "weixin", "alipay". */
    val payChannelList: List<String> get() = UserInfoManager.getPayChannelList()

    /** The order being paid; a result event counts only while there is one. */
    private var payingOrder: PayOrderEntity? = null

    abstract fun getHomeActivityClass(): Class<out Activity>

    override fun initView(savedInstanceState: Bundle?) {
        registerEvent()
        // The back key never refreshes the user; only paySuccess leaves with needRefresh true.
        onBackPressedDispatcher.addCallback(this) { backOrStartHome(false) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super, so no result event reaches a destroyed screen.
        unregisterEvent()
    }

    fun createOrder(goodsId: String, payType: String, price: String, source: String, couponId: Int = 0) {
        onPayStart()
        val body = mapOf("goodsId" to goodsId, "payType" to payType, "price" to price, "source" to source, "couponId" to couponId)
        // payingOrder is set before the pay app opens, so its result event finds an order to end.
        mViewModel.request({ NetworkApi.service.createOrder(body) }, { order ->
            payingOrder = order
            if (payType == "alipay") {
                AlipayUtil.pay(this, order.payInfo.orEmpty())
            } else if (!payByWechat(order)) {
                // Cleared so that a late WeChat event for this order is ignored.
                payingOrder = null
                ZZToast.showError("未能打开微信支付")
                onPayEnd(false)
            }
        }, {
            ZZToast.showError(it.errorMsg)
            onPayEnd(false)
        }, isShowLoading = true)
    }

    /** Hands the order to WeChat; false when WeChat cannot take it (not installed, for one). */
    private fun payByWechat(order: PayOrderEntity): Boolean {
        // The order's app id wins; an empty or missing one falls back to the one UserInfoManager
        // keeps.
        val appId = order.wxAppId?.takeIf { it.isNotEmpty() } ?: UserInfoManager.wxAppId
        val api = WXAPIFactory.createWXAPI(this, appId)
        api.registerApp(appId)
        return api.sendReq(PayReq().apply {
            this.appId = appId
            partnerId = order.wxPartnerId
            prepayId = order.wxPrepayId
            packageValue = order.wxPackage
            nonceStr = order.wxNonceStr
            timeStamp = order.wxTimeStamp
            sign = order.wxSign
        })
    }

    /**
     * Results come in on the main thread, since they touch toasts and the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayResult(event: AlipayResultEvent) = payEnd(event.success)

    /** errorCode 0 is paid; -2 is cancelled by the user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: WxPaySuccessEvent) = payEnd(event.errorCode == 0)

    /**
     * Only a failure clears payingOrder here. On success it stays so paySuccess can read its price
     * before clearing it.
     */
    private fun payEnd(isSuccess: Boolean) {
        // Events with no order in progress are ignored, such as a repeated event or one for a
        // payment this screen did not start.
        if (payingOrder == null) return
        if (!isSuccess) {
            payingOrder = null
            ZZToast.showInfo("支付未完成")
        } else ZZToast.showOk("支付成功")
        onPayEnd(isSuccess)
        if (isSuccess) paySuccess()
    }

    /** A payment starts: the order is being asked for. */
    open fun onPayStart() {}

    /** The payment ended, paid or not (order refused, pay app not opened, cancelled, failed). */
    open fun onPayEnd(isSuccess: Boolean) {}

    /**
     * Paid: reports the amount (PaySuccessEvent; the application reports the purchase), fetches and
     * keeps the user, whose VIP state comes from the server, then leaves with a refresh of the user.
     */
    open fun paySuccess() {
        val order = payingOrder
        // Cleared first, so a second success event finds no order and does nothing.
        payingOrder = null
        // The price is truncated to whole units: "9.90" reports 9, and a price that does not parse
        // reports 0.
        postEvent(PaySuccessEvent((order?.price?.toDoubleOrNull() ?: 0.0).toInt()))
        // The screen leaves with a refresh whether or not the user info could be fetched.
        mViewModel.request({ NetworkApi.service.getUserInfo() }, {
            UserInfoManager.saveUserInfo(it)
            backOrStartHome(true)
        }, { backOrStartHome(true) })
    }

    /**
     * Leaves the screen: asks the screens to refresh the user when [needRefresh], makes sure the
     * home screen is in the stack, sends a VIP who is not logged in to login, then finishes.
     */
    open fun backOrStartHome(needRefresh: Boolean) {
        // The refresh is posted before home starts, so screens already alive get it.
        if (needRefresh) postEvent(UserInfoRefreshEvent())
        val homeActivity = getHomeActivityClass()
        // Home is started before finish, so leaving never ends on an empty task.
        if (!ActivityUtils.isActivityExistsInStack(homeActivity)) ActivityUtils.startActivity(homeActivity)
        if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) LoginUtil.startLogin()
        finish()
    }
}
