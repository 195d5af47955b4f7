/*
 * These tests cover GuideJYRechargeActivity with the creator plan switched on in config. After the
 * stay time, a creator dialog appears, and paying from it with Alipay makes the guest a 共创官 VIP.
 * Pages left early must show neither the coupon dialog nor the creator dialog afterwards.
 */
package com.wellelor.bidding.recharge

import android.app.Dialog
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.normenex.lib.ui.LoginActivity
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GuideJYRechargeActivityTest : AppTest() {
    @Test
    fun guidePaywallOffersTheCreatorPlanAfter8sAndPayingItMakesTheGuestVip() {
        guest()
        val token = UserInfoManager.getToken()
        config("client.creator.pay.enable" to true)
        val screen = open(GuideJYRechargeActivity::class.java, "from" to "bootpage")
        val root = screen.window.decorView
        idleUntil("plans") { viewWithText(root, "终身会员") != null }
        assertEquals("已为你在全国地区优选招标相关信息", screen.findViewById<TextView>(R.id.search_info_textView).text.toString())
        screen.findViewById<View>(R.id.type_alipay_radioButton).performClick()

        // 9 s of looper time is past the 8 s stay before the dialog.
        later(9000)
        val creator = latestDialog!!
        assertTrue(creator.isShowing)
        idleUntil("creators") { viewWithText(creator.window!!.decorView, "王** 刚刚成为共创官") != null }
        val order = payByAlipay(screen, token) { creator.findViewById<View>(R.id.pay_textView).performClick() }
        // The fields read goods 31, Alipay, price 99, source bootpage, coupon 0 and paid.
        assertEquals(listOf("31", "alipay", "99", "bootpage", "0", "true"), order.bought())
        assertEquals("支付成功", toast())
        // Because the user is a guest, paying starts Login after Home.
        assertEquals(listOf(HomeActivity::class.java.name, LoginActivity::class.java.name), started())
        // The server names the new VIP level by the guest's token.
        assertEquals("共创官会员", BackendServer.userInfo(token)!!["vipName"])
    }

    @Test
    fun aCreatorPageLeftEarlyOffersNeitherTheCouponNorTheCreatorPlanAfterwards() {
        guest()
        config("client.creator.pay.enable" to true)
        // The first page is left at once. Then 1.2 s passes, and no coupon dialog shows.
        opened(GuideJYRechargeActivity::class.java, "from" to "bootpage").leave()
        later(1200)
        assertEquals(emptyList<Dialog>(), showing<RechargeCouponDialog>())

        val screen = opened(GuideJYRechargeActivity::class.java, "from" to "bootpage")
        idleUntil("plans") { viewWithText(screen.get().window.decorView, "终身会员") != null }
        // The second page is left after its plans load but before the 9 s stay.
        screen.leave()
        later(9000)
        assertEquals(emptyList<Dialog>(), showing<GuideJYRechargeActivity.RechargeCreateTogetherDialog>())
    }
}
