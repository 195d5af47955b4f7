/*
 * Drives the VIP recharge screen end to end against the in-process BackendServer. It covers the
 * plan list, the recent-buyer rows, the coupon dialog, the channel radio buttons, and payment by
 * Alipay or WeChat. Three private helpers support the tests: one reads the confirm bar's price,
 * one waits for plans and buyers to render, and one finds a coupon dialog that is still showing.
 * Coupon state sits in the RechargeCoupon SPUtils store under receiveTime, which tests write
 * before opening the screen to choose between the dialog and the checkbox. Each payment outcome is
 * checked three ways: the toast, the Heard listener's paid list, and the server's orders.
 */
package com.wellelor.bidding.recharge

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.LoginActivity
import com.normenex.lib.util.AlipayResultEvent
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.WxPaySuccessEvent
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.home.HomeActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RechargeActivityTest : AppTest() {
    private fun RechargeActivity.total() = findViewById<View>(R.id.confirm_layout).findViewById<TextView>(R.id.price_textView).text.toString()
    /**
     * Waits for both a plan and a recent-buyer row, so that price checks that follow read a screen
     * with its plans loaded.
     */
    private fun RechargeActivity.plansShown() = idleUntil("plans and buyers") {
        viewWithText(window.decorView, "终身会员") != null && viewWithText(window.decorView, "138****5621 刚刚开通了年度会员") != null
    }
    /**
     * Only a dialog still showing counts, so a coupon dialog claimed and dismissed earlier is not
     * returned.
     */
    private fun couponOffered() = ShadowDialog.getShownDialogs().filterIsInstance<RechargeCouponDialog>().firstOrNull { it.isShowing }

    @Test
    fun vipButtonPlanCouponAndAlipayPaymentLeaveHomeShowingTheVipTheServerHolds() {
        val phone = "13800138000"
        login(phone)
        val home = launch(HomeActivity::class.java)
        tap(home.window.decorView, "我的")
        idleUntil("user tab") { home.findViewById<View>(R.id.open_vip_imageView).isShown }
        home.findViewById<View>(R.id.open_vip_imageView).performClick()
        val screen = startedActivity(home, RechargeActivity::class.java)
        screen.plansShown()
        assertEquals("¥398", screen.total()) // the plan the server marks, by WeChat (the configured default)

        // The coupon offer comes after a delay, and advancing 1200 ms brings it up.
        later(1200)
        val coupon = couponOffered()!!
        coupon.findViewById<View>(R.id.receive_view).performClick()
        idleUntil("coupon claimed") { !coupon.isShowing }
        // Claiming takes 300 off the marked plan, so 398 becomes 98.
        assertEquals("¥98", screen.total())
        screen.findViewById<View>(R.id.type_alipay_radioButton).performClick()
        // Alipay is ten less than WeChat here, so 98 becomes 88. Without the coupon the same plan
        // by Alipay is 388, as the other tests show.
        assertEquals("¥88", screen.total())

        // Listening starts before the purchase so the paid event and its amount are caught.
        val heard = Heard().listen()
        val order = payByAlipay(screen, phone) { screen.findViewById<View>(R.id.buy_textView).performClick() }
        // The order carries the discounted 88, source center for the home VIP button, and coupon
        // 1001. Its last field reads false for the unpaid orders of the next test.
        assertEquals(listOf("2", "alipay", "88", "center", "1001", "true"), order.bought())
        assertEquals("支付成功", toast())
        assertEquals(listOf(88), heard.paid)
        assertTrue(screen.isFinishing)
        assertEquals(emptyList<String>(), started()) // home is there already
        // The user tab refreshes after payment and shows the annual VIP the server now holds.
        idleUntil("VIP on the user tab") { home.findViewById<TextView>(R.id.vip_hint_textView).text.toString() == "年度会员" }
    }

    @Test
    fun agreementOpensAndUnpaidOutcomesKeepTheScreenAndLeaveTheOrdersUnpaid() {
        val phone = "13900139000"
        login(phone)
        // Opened directly with from=banner, so its orders record banner as source and coupon 0,
        // since none was claimed.
        val screen = open(RechargeActivity::class.java, "from" to "banner")
        screen.plansShown()
        // The agreement text holds exactly one clickable span, and clicking it starts the in-app
        // web page.
        val agreement = screen.findViewById<TextView>(R.id.vip_agreement_textView)
        (agreement.text as Spanned).getSpans(0, agreement.length(), ClickableSpan::class.java).single().onClick(agreement)
        assertEquals(listOf(AppWebActivity::class.java.name), started())
        val heard = Heard().listen()
        screen.findViewById<View>(R.id.buy_textView).performClick()
        // WeChat is the default channel, so this first order is a weixin one; it is created, but
        // opening WeChat fails, as the toast reports.
        orderInFlight(screen, phone)
        assertEquals("未能打开微信支付", toast())

        screen.findViewById<View>(R.id.type_alipay_radioButton).performClick()
        screen.findViewById<View>(R.id.buy_textView).performClick()
        // The Alipay attempt ends unpaid, and up to 40 s is allowed for its answer.
        idleUntil("Alipay's answer", 40_000) { toast() == "支付未完成" }
        // answers that come with no order in flight count for nothing
        EventBus.getDefault().post(AlipayResultEvent(true))
        EventBus.getDefault().post(WxPaySuccessEvent(0))

        assertFalse(screen.isFinishing)
        assertEquals(emptyList<Int>(), heard.paid)
        // Orders come back newest first: the Alipay 388 order made second, then the WeChat 398
        // one, both unpaid.
        assertEquals(listOf(listOf("2", "alipay", "388", "banner", "0", "false"), listOf("2", "weixin", "398", "banner", "0", "false")),
            BackendServer.orders(phone).map { it.bought() })
        assertEquals(1.0, (BackendServer.userInfo(phone)!!["vipRole"] as Number).toDouble(), 0.0)
    }

    @Test
    fun couponIsOfferedUnlessClaimedInTheLast24HoursAndCountsOnlyForItsPlans() {
        login()
        // 3,630,000 ms is 1 h 0 min 30 s ago, well inside 24 hours, so the dialog must not come
        // again and the coupon is already held.
        SPUtils.getInstance("RechargeCoupon").put("receiveTime", System.currentTimeMillis() - 3_630_000)
        val screen = open(RechargeActivity::class.java, "from" to "banner")
        screen.plansShown()
        later(1500)
        assertEquals(null, couponOffered())
        val box = screen.findViewById<CheckBox>(R.id.use_coupon_checkBox)
        assertTrue(box.isShown && box.isChecked)
        // The held coupon applies at once through its checked box: 398 by WeChat less 300 is 98.
        assertEquals("¥98", screen.total())
        // The countdown shows what is left of 24 h: 24 h minus 1 h 0 min 30 s is 22:59:30, so it
        // must read 22:5x:xx.
        idleUntil("count down") { box.text.contains(Regex("即将失效\\W*22:5\\d:\\d\\d$")) }

        tap(screen.window.decorView, "连续包月") // not a coupon plan, and paid monthly by Alipay
        assertFalse(box.isShown)
        assertTrue(screen.findViewById<RadioButton>(R.id.type_alipay_radioButton).isChecked)
        // The monthly plan by Alipay costs 28 and the coupon box hides, so there is no discount.
        assertEquals("¥28", screen.total())

        // 86,460,000 ms is 24 h 1 min ago, just past the window, so a fresh screen offers the
        // coupon again.
        SPUtils.getInstance("RechargeCoupon").put("receiveTime", System.currentTimeMillis() - 86_460_000)
        open(RechargeActivity::class.java, "from" to "banner").plansShown()
        later(1200)
        assertTrue(couponOffered() != null)
    }

    @Test
    fun leavingEndsThePendingCouponOfferAndTheCountdown() {
        login()
        // Leaving before the delayed offer fires must cancel it.
        opened(RechargeActivity::class.java, "from" to "banner").leave()
        later(1200)
        assertEquals(null, couponOffered())

        // Inside the 24-hour window the screen shows the countdown instead of the dialog.
        SPUtils.getInstance("RechargeCoupon").put("receiveTime", System.currentTimeMillis() - 3_630_000)
        val screen = opened(RechargeActivity::class.java, "from" to "banner")
        val box = screen.get().findViewById<CheckBox>(R.id.use_coupon_checkBox)
        idleUntil("count down") { box.text.contains("即将失效") }
        screen.leave()
        // A short real sleep followed by later(0) lets any tick still scheduled run.
        Thread.sleep(50); later(0)
        // If the countdown were still running, a tick during the next 700 ms would overwrite this
        // marker.
        box.text = "left"
        Thread.sleep(700); later(0)
        assertEquals("left", box.text.toString())
    }

    @Test
    fun configuredDefaultChannelIsTheOneChosenAndPaidWith() {
        guest()
        val token = UserInfoManager.getToken()
        // With Alipay configured as the default, the screen preselects it, and the marked plan
        // costs 388 because no coupon was claimed.
        config("client.pay.default.type" to "alipay")
        val screen = open(RechargeActivity::class.java, "from" to "banner")
        screen.plansShown()
        assertTrue(screen.findViewById<RadioButton>(R.id.type_alipay_radioButton).isChecked)
        assertEquals("¥388", screen.total())

        // The guide screen pays with the same configured default, and its order records bootpage
        // from its own from extra.
        val guide = open(GuideRechargeActivity::class.java, "from" to "bootpage")
        idleUntil("guide plans") { viewWithText(guide.window.decorView, "终身会员") != null }
        guide.findViewById<View>(R.id.confirm_textView).performClick()
        assertEquals(listOf("2", "alipay", "388", "bootpage", "0", "false"), orderInFlight(guide, token).bought())
        idleUntil("Alipay's answer", 40_000) { toast() == "支付未完成" }
    }

    @Test
    fun anEmptyBuyerListShowsNoRowsAndTheScreenStays() {
        guest()
        val screen = open(RechargeActivity::class.java, "from" to "banner")
        screen.plansShown()
        screen.mViewModel.bugleListResult.value = emptyList() // the server had no recent buyers
        // 3000 ms of later work must run over the empty list without adding rows or closing the
        // screen.
        later(3000)
        assertEquals(0, screen.findViewById<ViewGroup>(R.id.buy_info_recyclerView).childCount)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun leavingStartsHomeWhenAbsentAndAGuestWhoPaysHoldsTheVipAndIsSentToLogin() {
        guest()
        val screen = open(RechargeActivity::class.java, "from" to "banner")
        // With no HomeActivity open, back finishes the screen and starts Home.
        screen.findViewById<View>(com.normenex.lib.R.id.back_textView).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(HomeActivity::class.java.name), started())

        val again = open(RechargeActivity::class.java, "from" to "banner")
        again.plansShown()
        again.findViewById<View>(R.id.type_alipay_radioButton).performClick()
        // A guest, identified by the token, can pay. The VIP lands on the local user at once, and
        // Login is started after the Home started earlier.
        payByAlipay(again, UserInfoManager.getToken()) { again.findViewById<View>(R.id.buy_textView).performClick() }
        assertEquals("年度会员", UserInfoManager.getUserInfo()!!.vipName)
        assertEquals(listOf(HomeActivity::class.java.name, LoginActivity::class.java.name), started())
    }
}
