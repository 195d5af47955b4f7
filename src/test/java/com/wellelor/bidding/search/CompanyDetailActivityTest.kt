/*
 * Tests the company detail screen and the gates in front of it: VIP purchase, the VIP use
 * agreement dialog, login, and the init-config pay flags. Tests reach the screen from
 * MonitoringSearchActivity or SearchResultActivity, or by calling
 * CompanyDetailActivity.openActivity directly. They then read which activity the app asked to
 * start. Follow and monitor taps are checked against both the server's userState and the screen's
 * selected flags and labels. SearchKit helpers do the row taps, the waits and the VIP purchase.
 */
package com.wellelor.bidding.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.ui.LoginActivity
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.entity.MonitoringCompanyEntity
import com.wellelor.bidding.monitoring.MonitoringSearchActivity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.subscribe.ProjectDetailActivity
import com.wellelor.bidding.user.VIPUseAgreementDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CompanyDetailActivityTest : AppTest() {

    /**
     * Follow state shows as a selected flag on the view rather than as text.
     */
    private fun CompanyDetailActivity.selected(id: Int) = findViewById<View>(id).isSelected

    @Test
    fun vipOpensACompanyFollowsAndMonitorsItAndReadsItsBids() {
        val phone = "13800138000"
        // payVip buys the yearly VIP directly through the order API, so the test starts as a VIP.
        login(phone); payVip()
        val search = launch(MonitoringSearchActivity::class.java)
        search.findViewById<EditText>(R.id.search_editText).apply { setText("瑞禾"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = search.findViewById<RecyclerView>(R.id.search_recyclerView)
        // Searching the name fragment must return company 1 alone.
        idleUntil("company found") { found.rows<MonitoringCompanyEntity>().map { it.id } == listOf(1L) }
        found.tapRow(1)
        // The first tap shows the VIP use agreement instead of opening the detail; agreeing lets
        // the second tap through.
        latestDialog!!.findViewById<View>(R.id.agree_button).performClick()
        found.tapRow(1)

        val d = startedActivity(search, CompanyDetailActivity::class.java)
        idleUntil("detail") { d.text(R.id.name_textView) == "北京瑞禾城市建设投资有限公司" }
        assertEquals(listOf("电话：010-65550101", "5个", "3个"), listOf(R.id.phone_textView, R.id.number_project_textView, R.id.number_contact_textView).map { d.text(it) })
        val bids = d.findViewById<RecyclerView>(R.id.info_last_recyclerView)
        // The bid list shows 3 at first, and the more button expands it to all 5, matching the
        // project count above.
        assertEquals(3, bids.adapter!!.itemCount)
        d.tap(R.id.more_bid_textView)
        assertEquals(5, bids.adapter!!.itemCount)

        d.tap(R.id.store_layout)
        d.tap(R.id.monitoring_layout)
        // Both taps reach the server; the wait ends when its state lists company 1 for both follow
        // and monitor.
        idleUntil("followed and monitored") { BackendServer.userState(phone)!!.let { it["followCompanies"] == listOf(1L) && it["monitors"] == listOf(1L) } }
        assertTrue(d.selected(R.id.store_textView))
        assertEquals("监控中", d.text(R.id.monitoring_textView))

        bids.tapRow(0)
        // Tapping a bid starts the project detail with that bid's id and company.bidding as its
        // source.
        val bid = nextStarted()!!
        assertEquals(ProjectDetailActivity::class.java.name, bid.component!!.className)
        assertEquals(1001L, bid.getLongExtra("bidId", 0))
        assertEquals("company.bidding", bid.getStringExtra("source"))
    }

    @Test
    fun companyDetailAsksForVipThenTheAgreementThenLogin() {
        guest()
        val a = openSearch(SearchType.CompanySearch)
        a.findViewById<EditText>(R.id.search_editText).setText("江北区")
        a.tap(R.id.search_textView)
        val list = a.findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("companies") { list.rows<CompanyEntity>().size == 3 }

        list.tapRow(0)
        // A non-VIP tap goes to recharge with search as its from extra.
        nextStarted()!!.let { assertEquals(RechargeActivity::class.java.name, it.component!!.className); assertEquals("search", it.getStringExtra("from")) }
        payVip()
        list.tapRow(0)
        // As a VIP without the agreement, the tap starts nothing and shows the dialog instead.
        assertNull(nextStarted())
        latestDialog!!.findViewById<View>(R.id.cancel_button).performClick()
        // Cancel leaves the agreement unaccepted, so the next tap asks again.
        assertFalse(VIPUseAgreementDialog.isAgreeVip())
        list.tapRow(0)
        latestDialog!!.findViewById<View>(R.id.agree_button).performClick()
        list.tapRow(0)
        // With the agreement accepted but the user still a guest, the detail asks for login.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        login()
        assertTrue("the guest's VIP goes with the login", UserInfoManager.isVip())
        list.tapRow(0)
        val d = startedActivity(a, CompanyDetailActivity::class.java)
        assertEquals("重庆市江北区洁美家政服务部", d.text(R.id.name_textView))
        // Id 0 starts nothing.
        CompanyDetailActivity.openActivity(0, "search")
        assertNull(nextStarted())
    }

    @Test
    fun withoutGuidePayLoginComesFirstAndClosedPayLetsEveryUserIn() {
        // Merges the two pay flags into the saved init config and keeps its other keys.
        fun config(guidePay: Boolean, pay: Boolean) = UserInfoManager.saveInitConfig(
            UserInfoManager.getInitConfig()!! + mapOf("client.guide.pay.enable" to guidePay, "client.pay.enable" to pay))
        guest(); config(guidePay = false, pay = true)
        val a = openSearch(SearchType.CompanySearch)
        CompanyDetailActivity.openActivity(10, "search")
        // With guide pay off, a guest goes to login before any recharge.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        login(); config(guidePay = false, pay = true)
        CompanyDetailActivity.openActivity(10, "search")
        // Logged in without VIP, the same call goes to recharge.
        assertEquals(RechargeActivity::class.java.name, nextStarted()!!.component!!.className)
        config(guidePay = false, pay = false)
        CompanyDetailActivity.openActivity(10, "search")
        // With pay off, any user opens the detail, and the companyId extra is carried through.
        assertEquals(10L, startedActivity(a, CompanyDetailActivity::class.java).intent.getLongExtra("companyId", 0))
    }

    @Test
    fun aMonitoredCompanyShowsSoAndTapsTheServerRefusesAreUndone() {
        login(); payVip(); VIPUseAgreementDialog.saveAgree()
        // Company 1 is monitored on the server before the screen opens, so the screen must show it
        // as monitored.
        runBlocking { AppNetworkApi.service.postMonitorCompany(1) }
        val host = openSearch(SearchType.CompanySearch)
        CompanyDetailActivity.openActivity(1, "search")
        val d = startedActivity(host, CompanyDetailActivity::class.java)
        idleUntil("detail") { d.text(R.id.name_textView).isNotEmpty() }
        assertEquals("监控中", d.text(R.id.monitoring_textView))

        // Resetting the server makes it refuse the taps that follow.
        BackendServer.reset()
        d.tap(R.id.store_layout)
        d.tap(R.id.monitoring_layout)
        // The label flips at once, before the server answers.
        assertEquals("监控", d.text(R.id.monitoring_textView))
        // settle keeps checking afterwards, so the taps must end undone: not followed, and
        // monitored again.
        settle("undone") { !d.selected(R.id.store_textView) && d.selected(R.id.monitoring_textView) }
        assertEquals("监控中", d.text(R.id.monitoring_textView))
    }
}
