package com.normenex.lib.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.normenex.lib.event.LogoutEvent
import com.normenex.lib.ui.PaySuccessEvent
import com.normenex.lib.util.registerEvent
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The app's Application: starts utilcode (SPUtils, ActivityUtils... need it) and listens on
 * EventBus for what the library leaves to the app: opening login, reporting a login or a payment.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // First, before anything that reads SPUtils or ActivityUtils.
        Utils.init(this)
        // The @Subscribe methods below are only called once this object is registered on EventBus.
        registerEvent()
        // the pull-to-refresh header of every list (SmartRefreshLayout shows none by default)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
    }

    /** Opens the app's login (a screen needed a signed-in user). */
    abstract fun openLoginActivity()

    /** A login went through (UserInfoManager.loginSuccess). */
    abstract fun loginSuccess()

    /** A payment of [money] yuan went through (PaySuccessEvent). */
    abstract fun rechargeSuccess(money: Int)

    /**
     * MAIN: opening login starts a screen, so this runs on the main thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) = openLoginActivity()

    /**
     * Also on the main thread, so the app's handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PaySuccessEvent) = rechargeSuccess(event.money)
}
