/*
 * Checks that the report list shows reports unlocked for bids, and that its adapter leaves
 * EventBus when the screen is destroyed.
 */
package com.wellelor.bidding.user

import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ReportListActivityTest : AppTest() {

    @Test
    fun unlockedReportsAreListed() {
        login()
        buy("21")
        // After buying goods 21, buyReportWithTimes spends a report on bid 1004, and that bid's
        // title is the only one listed.
        runBlocking { AppNetworkApi.service.buyReportWithTimes(1004L) }
        val list = launch(ReportListActivity::class.java).findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("reports") { list.column(R.id.bid_title_textView).isNotEmpty() }
        assertEquals(listOf("朝阳区年度市政道路大中修工程采购意向公告"), list.column(R.id.bid_title_textView))
    }

    @Test
    fun aClosedReportListTakesItsListOffTheBus() {
        login()
        // buildActivity keeps the controller so the test can destroy the screen. The adapter must
        // be registered on the default bus while the screen lives and unregistered after destroy.
        val screen = Robolectric.buildActivity(ReportListActivity::class.java).setup()
        val adapter = screen.get().findViewById<RecyclerView>(R.id.list_recyclerView).adapter!!
        assertTrue(EventBus.getDefault().isRegistered(adapter))
        screen.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(adapter))
    }
}
