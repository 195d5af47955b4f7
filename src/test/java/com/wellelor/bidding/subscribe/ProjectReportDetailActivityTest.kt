/*
 * Follows a non-member through the report detail screen. The analysis tab shows blurred with a
 * membership prompt, one report is bought through the recharge dialog, and once the backend marks
 * the order paid the report unlocks for this bid. The guide config is replaced before opening, and
 * the screen is launched from the intent openActivity started. The local report() helper switches
 * to the analysis tab and waits for its four sections on every call, so it can be read both before
 * and after the purchase.
 */
package com.wellelor.bidding.subscribe

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.circle.tapText
import com.wellelor.bidding.guide.nextStarted
import com.wellelor.bidding.recharge.DialogRechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProjectReportDetailActivityTest : AppTest() {

    @Test
    fun aNonMemberSeesTheReportBlurredBuysOneReportAndThenReadsIt() {
        val phone = login().phone!!
        // the B guide's users open bids on the report screen (the login's token stays)
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! - "token" + ("client.guide.config" to mapOf("key" to "planB")))
        ProjectDetailActivity.openActivity(1001, "home")
        val screen = launch(ProjectReportDetailActivity::class.java, nextStarted())
        fun view(id: Int) = screen.findViewById<View>(id)
        idleUntil("detail") { view(R.id.explore_coordinator).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view(R.id.recharge_guide_layout).visibility)
        // The guide offers the single report at 29, the price the order records below.
        assertTrue("仅需29" in texts(view(R.id.recharge_guide_layout)))
        fun report(): List<String> {
            tapText(view(R.id.report_tab), "项目分析")
            // single() fails if the fragment manager holds zero or several report fragments.
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<BiddingReportFragment>().single()
            val sections = tab.requireView().findViewById<RecyclerView>(R.id.list_recyclerView)
            idleUntil("report") { sections.adapter!!.itemCount == 4 }
            // Rows are trimmed so that the exact-string checks below ignore leading and trailing
            // spaces.
            return texts(sections).map { it.trim() }
        }
        val blurred = report()
        assertTrue(blurred.containsAll(listOf("项目潜在竞争对手", "采购单位历史规模", "同类型历史中标单位分析", "采购单位历史同类项目明细")))
        assertTrue("开通会员 查看完整分析" in blurred)

        // no report bought yet: the single report is offered and paid for
        view(R.id.recharge_guide_layout).performClick()
        // The recharge offer opens as a new activity, so the test waits until one has been
        // started.
        idleUntil("offer") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val pay = startedActivity(screen, DialogRechargeActivity::class.java)
        latestDialog!!.findViewById<View>(R.id.wechat_imageView).performClick()
        idleUntil("order") { pay.isFinishing }
        val order = BackendServer.orders(phone).single()
        // The order carries goods id 21, price 29 and source company.bidding. toString lets the
        // check pass whatever value types the server stored.
        assertEquals(listOf("21", "29", "company.bidding"), listOf(order["goodsId"], order["price"], order["source"]).map { it.toString() })
        assertEquals("未能打开微信支付", ShadowToast.getTextOfLatestToast()) // no WeChat here; the test pays the order itself
        assertTrue(BackendServer.markPaid(order["outTradeNo"] as String))

        // the bought report is used up on this bid, which then shows whole
        view(R.id.recharge_guide_layout).performClick()
        // This second tap spends the bought report: the guide hides and the bottom bar shows. On
        // the server, bid 1001 joins reports and reportTimes drops to 0.
        idleUntil("report bought") { view(R.id.recharge_guide_layout).visibility == View.GONE }
        assertEquals(View.VISIBLE, view(R.id.bottom_layout).visibility)
        assertEquals(listOf(listOf(1001L), 0), BackendServer.userState(phone)!!.let { listOf(it["reports"], it["reportTimes"]) })
        // Reloading the tab now shows no membership prompt.
        assertFalse("开通会员 查看完整分析" in report())
    }
}
