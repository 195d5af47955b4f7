/*
 * These tests pay on GuideBusinessRechargeActivity with Alipay through payByAlipay. With a bidId,
 * success goes home and opens that bid's report. Without one, the screen shows sample figures and
 * the user's region, and success goes home only. Each test first logs in and stores the VIP-terms
 * agreement.
 */
package com.wellelor.bidding.recharge

import android.view.View
import android.widget.TextView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guideb.GuideBusinessRechargeActivity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.subscribe.ProjectReportDetailActivity
import com.wellelor.bidding.user.VIPUseAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GuideBusinessRechargeActivityTest : AppTest() {
    @Test
    fun payingForABidsReportGoesHomeAndOpensThatReport() {
        // a logged-in user who has agreed to the VIP terms, so the report opens once the VIP is bought
        val phone = login().phone!!
        VIPUseAgreementDialog.saveAgree()
        // The bidId is given as a Long, so open puts it as a long extra, while every other extra
        // is put as a string.
        val screen = open(GuideBusinessRechargeActivity::class.java, "bidId" to 1001L, "from" to "search")
        idleUntil("plans") { viewWithText(screen.window.decorView, "终身会员") != null }
        screen.findViewById<View>(R.id.type_alipay_radioButton).performClick()
        val order = payByAlipay(screen, phone) { screen.findViewById<View>(R.id.recharge_imageView).performClick() }
        // The fields read goods 2, Alipay, price 388, source search, coupon 0 and paid.
        assertEquals(listOf("2", "alipay", "388", "search", "0", "true"), order.bought())
        assertEquals("支付成功", toast())
        // peek leaves the intent in place, so the started() check below still sees the report.
        val report = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        // The report opens for bid 1001 with source "onceVip".
        assertEquals(1001L to "onceVip", report.getLongExtra("bidId", 0) to report.getStringExtra("source"))
        assertEquals(listOf(HomeActivity::class.java.name, ProjectReportDetailActivity::class.java.name), started())
    }

    @Test
    fun withoutABidItShowsSampleFiguresAndTheUsersChoicesAndPayingGoesHomeOnly() {
        val phone = login().phone!!
        VIPUseAgreementDialog.saveAgree()
        val screen = open(GuideBusinessRechargeActivity::class.java, "from" to "bootpage")
        // Without a bid, the screen shows the fixed count of 126 units and the region 全国.
        assertEquals("等126家单位正在邀标", screen.findViewById<TextView>(R.id.company_textView1).text.toString())
        assertEquals("期望商机区域：全国", screen.findViewById<TextView>(R.id.info_textView1).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_interest_layout).visibility)
        idleUntil("plans") { viewWithText(screen.window.decorView, "终身会员") != null }
        screen.findViewById<View>(R.id.type_alipay_radioButton).performClick()
        payByAlipay(screen, phone) { screen.findViewById<View>(R.id.recharge_imageView).performClick() }
        // Only Home is started.
        assertEquals(listOf(HomeActivity::class.java.name), started()) // no report of a bid that isn't there
    }
}
