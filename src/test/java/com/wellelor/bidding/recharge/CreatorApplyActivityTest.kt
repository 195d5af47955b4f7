/*
 * These tests follow the 共创官 banner's scheme link into CreatorApplyActivity. Its progress reaches
 * 100% and opens CreatorPayActivity, and the application is recorded on the server. On later taps,
 * an applied user goes straight to payment, while a paid one is offered nothing. Leaving during
 * the progress must record nothing and start nothing.
 */
package com.wellelor.bidding.recharge

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZScheme
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.util.AppSchemeListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class CreatorApplyActivityTest : AppTest() {
    /** What a tap on the home screen's 共创官 banner does. */
    private fun tapCreatorBanner() =
        ZZScheme.whatShouldIDo(RuntimeEnvironment.getApplication(), "bidding://open?target=creator&title=共创官招募", AppSchemeListener())

    @Test
    fun creatorBannerRecordsTheApplicationThenOffersTheCreatorPlanByWechat() {
        val phone = "13500135000"
        login(phone)
        tapCreatorBanner()
        val apply = launchStarted(CreatorApplyActivity::class.java)
        // 3.7 s of looper time lets the progress finish and start the pay screen.
        later(3700)
        assertEquals("100%", apply.findViewById<TextView>(R.id.progress_textView).text.toString())
        val pay = launchStarted(CreatorPayActivity::class.java)
        idleUntil("application on the server") { BackendServer.userInfo(phone)!!["isApplied"] == true }

        pay.findViewById<View>(R.id.pay_imageView).performClick()
        // The fields read goods 31, WeChat, price 99, an empty source, coupon 0 and unpaid. WeChat
        // cannot open in the test, so only the toast follows.
        assertEquals(listOf("31", "weixin", "99", "", "0", "false"), orderInFlight(pay, phone).bought())
        assertEquals("未能打开微信支付", toast())
        pay.findViewById<View>(R.id.close_imageView).performClick()
        // Closing payment also finishes the apply screen under it.
        assertTrue(pay.isFinishing && apply.isFinishing)

        tapCreatorBanner() // applied: straight to payment
        assertEquals(listOf(CreatorPayActivity::class.java.name), started())
        runBlocking { // paid after all (outside the app): a VIP is offered neither
            // The order is marked paid directly on the server, and the refreshed profile is saved
            // as the app would save it.
            BackendServer.markPaid(BackendServer.orders(phone).first()["outTradeNo"] as String)
            UserInfoManager.saveUserInfo(NetworkApi.service.getUserInfo().data)
        }
        tapCreatorBanner()
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun leavingDuringTheProgressNeitherRecordsTheApplicationNorOpensPayment() {
        login("13500135000")
        // left before its first frame: here, running the looper while the spinner turns runs the clock on past the progress
        Robolectric.buildActivity(CreatorApplyActivity::class.java).create().start().resume().leave()
        // 4 s is more than the 3.7 s the progress took in the first test.
        later(4000)
        assertEquals(emptyList<String>(), started())
        // The application flag stays false when the user leaves early.
        assertFalse(CreatorApplyActivity.isApplied())
    }
}
