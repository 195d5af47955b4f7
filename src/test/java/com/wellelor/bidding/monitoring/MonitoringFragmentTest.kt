/*
 * These tests drive the 监控 tab, the company search and the company detail screens. Each monitor
 * toggle is confirmed in two places: the row's label and the server's "monitors" list for the
 * logged-in phone. Rows are read with shared helpers from the search package. rows<T>() gives the
 * adapter's data, while rowAt and tapRow take that data's index plus 1, as the +1 in the first
 * test shows. The helper openMonitoringTab must run first, because page() looks up the tab's child
 * pages.
 */
package com.wellelor.bidding.monitoring

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.MonitoringCompanyEntity
import com.wellelor.bidding.entity.MonitoringEntity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.search.CompanyDetailActivity
import com.wellelor.bidding.search.crashes
import com.wellelor.bidding.search.payVip
import com.wellelor.bidding.search.rowAt
import com.wellelor.bidding.search.rows
import com.wellelor.bidding.search.settle
import com.wellelor.bidding.search.tap
import com.wellelor.bidding.search.tapRow
import com.wellelor.bidding.search.tapText
import com.wellelor.bidding.search.text
import com.wellelor.bidding.user.VIPUseAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MonitoringFragmentTest : AppTest() {
    private val phone = "13800138000"
    /**
     * This gives the server's list of monitored company ids for the phone. The !! needs that user
     * to exist, so login must come first.
     */
    private fun monitors() = BackendServer.userState(phone)!!["monitors"]

    /** Home with the 监控 tab chosen; gives the monitoring tab's fragment. */
    private fun openMonitoringTab(): Pair<HomeActivity, Fragment> {
        val home = launch(HomeActivity::class.java)
        home.window.decorView.tapText("监控")
        val tab = home.supportFragmentManager.fragments.first { it is MonitoringFragment }
        // The wait requires exactly two child pages, the suggestion page and the mine page, before
        // page() can find either one.
        idleUntil("monitoring tab") { tab.isVisible && tab.childFragmentManager.fragments.size == 2 }
        return home to tab
    }

    /**
     * The chosen page's view must already exist, because requireView throws otherwise.
     */
    private fun Fragment.page(cls: Class<out Fragment>) =
        childFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.list_recyclerView)

    /**
     * From the assertions, "监控企业" is an unmonitored company's label and "取消监控" a monitored one's.
     */
    private fun RecyclerView.status(row: Int) = rowAt(row).findViewById<TextView>(R.id.monitoring_status_textView).text.toString()

    @Test
    fun monitorAHotCompanyReadItsNewBidsAndStopMonitoringIt() {
        login(phone)
        val (home, tab) = openMonitoringTab()
        val hot = tab.page(MonitoringSuggestionFragment::class.java)
        idleUntil("hot companies") { hot.rows<MonitoringCompanyEntity>().isNotEmpty() }
        // The row index is the data index plus 1.
        val row = 1 + hot.rows<MonitoringCompanyEntity>().indexOfFirst { it.name == "北京瑞禾城市建设投资有限公司" }
        assertEquals("监控企业", hot.status(row))
        hot.rowAt(row).tap(R.id.monitoring_layout)
        idleUntil("monitored") { monitors() == listOf(1L) && hot.status(row) == "取消监控" }

        tab.requireView().findViewById<View>(R.id.monitoring_tab).tapText("我监控的")
        val mine = tab.page(MonitoringMineFragment::class.java)
        idleUntil("my list") { mine.rows<MonitoringEntity>().map { it.id } == listOf(1L) }
        // Company 1 starts with a badge of 4 new messages. Opening its detail clears the badge, as
        // the check after the detail loads shows.
        assertEquals("4", mine.rowAt(1).findViewById<TextView>(R.id.new_message_view).text)
        assertTrue(texts(mine.rowAt(1)).any { it.endsWith("北京市朝阳区瑞禾家园三期住宅楼建筑施工总承包招标公告") })

        mine.tapRow(1)
        val detail = startedActivity(home, MonitoringDetailActivity::class.java)
        val bids = detail.findViewById<RecyclerView>(R.id.list_recyclerView)
        // The detail lists the bids in the server's order, not by id.
        idleUntil("its bids") { bids.rows<BiddingEntity>().map { it.id } == listOf(1001L, 1003L, 1007L, 1004L, 1006L) }
        assertEquals(View.GONE, mine.rowAt(1).findViewById<View>(R.id.new_message_view).visibility)

        mine.rowAt(1).tap(R.id.monitoring_layout)
        // Stopping a monitor asks for confirmation first. The test confirms on the newest dialog.
        latestDialog!!.window!!.decorView.tapText("确定")
        idleUntil("stopped") { monitors() == emptyList<Long>() && mine.rows<MonitoringEntity>().isEmpty() }
        assertTrue(texts(mine).contains("还没有监控的企业"))
    }

    @Test
    fun monitoringFromACompanysDetailRefreshesMyList() {
        // This test pays for VIP and stores the agreement before it starts, then reaches the
        // company through the empty list's add button.
        login(phone); payVip(); VIPUseAgreementDialog.saveAgree()
        val (home, tab) = openMonitoringTab()
        tab.requireView().findViewById<View>(R.id.monitoring_tab).tapText("我监控的")
        val mine = tab.page(MonitoringMineFragment::class.java)
        idleUntil("empty list") { texts(mine).contains("还没有监控的企业") }
        mine.tapText("立即添加监控")

        val search = startedActivity(home, MonitoringSearchActivity::class.java)
        // Setting the text and sending IME_ACTION_SEARCH acts as pressing the keyboard's search
        // key.
        search.findViewById<EditText>(R.id.search_editText).apply { setText("瑞禾"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = search.findViewById<RecyclerView>(R.id.search_recyclerView)
        idleUntil("found") { found.rows<MonitoringCompanyEntity>().size == 1 }
        found.tapRow(1)
        val company = startedActivity(search, CompanyDetailActivity::class.java)
        idleUntil("company shown") { company.text(R.id.name_textView) == "北京瑞禾城市建设投资有限公司" }
        company.tap(R.id.monitoring_layout)
        // The tab's list reloads while the company screen is still on top, without going back to
        // it.
        idleUntil("my list reloaded") { mine.rows<MonitoringEntity>().map { it.name } == listOf("北京瑞禾城市建设投资有限公司") }
        assertEquals("监控中", company.text(R.id.monitoring_textView))
    }

    @Test
    fun searchedCompaniesToggleWithTheServerAndKeepTheirLabelWhenItRefusesOrIsOutOfReach() {
        login(phone)
        val search = launch(MonitoringSearchActivity::class.java)
        val found = search.findViewById<RecyclerView>(R.id.search_recyclerView)
        fun find(keyword: String) = search.findViewById<EditText>(R.id.search_editText).apply { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // An unknown keyword leaves the result list empty.
        find("不存在的企业")
        settle("nothing found") { found.rows<MonitoringCompanyEntity>().isEmpty() }
        find("江北区")
        // The keyword 江北区 matches companies 10, 11 and 12, in that order.
        idleUntil("found") { found.rows<MonitoringCompanyEntity>().map { it.id } == listOf(10L, 11L, 12L) }

        found.rowAt(1).tap(R.id.monitoring_layout)
        idleUntil("on") { monitors() == listOf(10L) && found.status(1) == "取消监控" }
        found.rowAt(1).tap(R.id.monitoring_layout)
        idleUntil("off") { monitors() == emptyList<Long>() && found.status(1) == "监控企业" }

        // reset clears the server's state, so the next toggle is refused and the label stays
        // "监控企业".
        BackendServer.reset()
        found.rowAt(2).tap(R.id.monitoring_layout)
        settle("refused") { found.status(2) == "监控企业" }

        BackendServer.drop("/api/monitor") // the network is down
        // crashes collects any throwables raised inside the block. An empty list means the failed
        // request left the app running and the label unchanged.
        assertEquals(emptyList<Throwable>(), crashes {
            found.rowAt(2).tap(R.id.monitoring_layout)
            settle("unanswered") { found.status(2) == "监控企业" }
        })
    }
}
