/*
 * Checks the user-centre tab of the home screen for a paying member, for the share and
 * customer-service entries, and for a guest with payments switched off. Each test first sets up
 * server state through the app's own network calls, such as favourites, browsed details, a
 * subscription or a paid order. It then opens the tab with userTab and waits with idleUntil for
 * the values that load asynchronously. started() drains the record of launched activities, so
 * calling it just before the taps discards launches from setup and leaves only the class names the
 * taps opened, oldest first.
 */
package com.wellelor.bidding.user

import android.view.View
import com.normenex.lib.ui.LoginActivity
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.subscribe.SubscribeSettingActivity
import com.wellelor.bidding.user.focus.MyFocusActivity
import com.wellelor.bidding.user.order.InvoiceListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class UserFragmentTest : AppTest() {

    /** Home, then the 我的 tab; the user centre's view. */
    private fun userTab(): View {
        // idle() runs the main looper's pending work so the tab bar exists before it is tapped.
        val home = launch(HomeActivity::class.java)
        idle()
        home.mDatabind.homeTab.tap("我的")
        // The fragment is looked up by a tag equal to its class name; the !! fails the test if the
        // tab never added it.
        return home.supportFragmentManager.findFragmentByTag(UserFragment::class.java.name)!!.requireView()
    }

    @Test
    fun memberSeesIdVipLabelCountsAndMenu() {
        val me = login()
        runBlocking {
            // The two favourites use followType 1 and 2; both count toward the "2" asserted for
            // number_focus_textView.
            AppNetworkApi.service.storeBidding(mapOf("joinId" to 1001L, "followType" to 1L))
            AppNetworkApi.service.storeBidding(mapOf("joinId" to 3L, "followType" to 2L))
            // Opening three bid details records three browses, hence the "3" awaited below.
            listOf(1002L, 1003L, 1004L).forEach { AppNetworkApi.service.getBiddingDetail(it) }
            AppNetworkApi.service.addSubscribe(mapOf("name" to "市政", "cityId" to "0", "keyword" to "道路", "typeIds" to "1", "searchType" to 1))
        }
        // Paying for goods "2" is what makes the tab show the 年度会员 label.
        buy("2")
        val user = userTab()
        // Counts and membership arrive asynchronously, so the wait covers both before the
        // synchronous checks that follow.
        idleUntil("counts and VIP label") { user.text(R.id.number_browse_textView) == "3" && user.text(R.id.vip_hint_textView) == "年度会员" }
        assertEquals("2", user.text(R.id.number_focus_textView))
        assertEquals("1", user.text(R.id.number_subscribe_textView))
        assertEquals("ID:${me.userId}", user.text(R.id.user_id_textView))
        assertEquals("年度会员，尊享多项权益", user.text(R.id.vip_equity_textView))
        assertTrue(user.findViewById<View>(R.id.vip_info_layout).isShown && user.findViewById<View>(R.id.user_cart_textView).isShown)
        assertEquals(listOf("发票申请", "在线客服", "关于我们", "分享", "我的报告", "设置"), texts(user.findViewById(R.id.function_recyclerView)))

        started()
        // tap() idles after each click, so eight taps record eight launches, compared in tap
        // order.
        listOf("编辑个人资料", "我的收藏", "我的足迹", "我的订阅", "发票申请", "关于我们", "我的报告", "设置").forEach { user.tap(it) }
        assertEquals(listOf(UserInfoActivity::class.java, MyFocusActivity::class.java, MyFootActivity::class.java, SubscribeSettingActivity::class.java,
            InvoiceListActivity::class.java, AboutUsActivity::class.java, ReportListActivity::class.java, SettingActivity::class.java).map { it.name }, started())
    }

    @Test
    fun shareAndCustomerServiceGoToWechatWhichIsAbsentHere() {
        login()
        val user = userTab()
        started()
        // Clearing the log leaves only what the two taps write.
        ShadowLog.clear()
        user.tap("分享")
        user.tap("在线客服")
        // Only log lines whose tag starts with MicroMsg are kept, and the WeChat checks below look
        // at those messages alone.
        val wechat = ShadowLog.getLogs().filter { it.tag.orEmpty().startsWith("MicroMsg") }.map { it.msg }
        // The expected app ID is read from the same init config key the app uses.
        assertTrue(wechat.contains("createWXAPI, appId = ${UserInfoManager.getInitConfig("client.wx.appid")}, checkSignature = true"))
        assertTrue("share request built and sent", wechat.contains("sendReq failed for wechat app signature check failed"))
        assertTrue("customer service looks for WeChat", wechat.any { it.startsWith("isWXAppInstalled") })
        // without WeChat the user stays on the tab and is told nothing
        assertEquals(emptyList<String>(), started())
        assertTrue(user.isShown)
    }

    @Test
    fun guestTilesAskForLoginAndVipBlockFollowsThePaySwitch() {
        guest()
        // The pay switch is turned off in the saved init config before the tab is built, so the
        // VIP block and cart entry must stay hidden.
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + ("client.pay.enable" to false))
        val user = userTab()
        // The guest profile loads in the background; checks before it arrives would see the tab in
        // its initial state.
        idleUntil("guest profile") { UserInfoManager.getUserInfo() != null }
        assertFalse(UserInfoManager.isLogin())
        assertFalse(user.findViewById<View>(R.id.vip_info_layout).isShown)
        assertFalse(user.findViewById<View>(R.id.user_cart_textView).isShown)
        started()
        // Clicks go straight to the four areas by id, and each one must lead to LoginActivity
        // while not logged in.
        listOf(R.id.user_info_layout, R.id.focus_layout, R.id.browse_layout, R.id.subscribe_layout).forEach { user.findViewById<View>(it).performClick() }
        assertEquals(List(4) { LoginActivity::class.java.name }, started())
    }
}
