/*
 * Checks the favourites screen: bids saved with followType 1 show on the first tab, companies with
 * followType 2 on the 企业 tab, and an empty account shows the empty note. The page helper finds
 * each tab's MyFocusFragment by its "type" argument and returns that fragment's view. The lists
 * load asynchronously, so each check waits with idleUntil on the rows read by column.
 */
package com.wellelor.bidding.user.focus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.user.column
import com.wellelor.bidding.user.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MyFocusActivityTest : AppTest() {

    /**
     * first() throws if no fragment carries the wanted type, for example one that has not been
     * created yet.
     */
    private fun MyFocusActivity.page(type: Int): View =
        supportFragmentManager.fragments.first { it is MyFocusFragment && it.arguments?.getInt("type") == type }.requireView()

    @Test
    fun favouriteBidsAndCompaniesShowOnTheirTabs() {
        login()
        runBlocking {
            AppNetworkApi.service.storeBidding(mapOf("joinId" to 1001L, "followType" to 1L))
            AppNetworkApi.service.storeBidding(mapOf("joinId" to 1002L, "followType" to 1L))
            // joinId 3 with followType 2 is a company; it must not appear among the bids.
            AppNetworkApi.service.storeBidding(mapOf("joinId" to 3L, "followType" to 2L))
        }
        val screen = launch(MyFocusActivity::class.java)
        val bids = screen.page(1).findViewById<RecyclerView>(R.id.list_recyclerView)
        // The wait needs exactly two title rows, one per saved bid.
        idleUntil("favourite bids") { bids.column(R.id.bid_title_textView).size == 2 }
        assertEquals(listOf("北京智源数科数据中心机房系统集成项目招标公告", "北京市朝阳区瑞禾家园三期住宅楼建筑施工总承包招标公告"), bids.column(R.id.bid_title_textView))

        // The second page is only looked up after tapping its tab.
        screen.findViewById<View>(R.id.order_tab).tap("企业")
        val companies = screen.page(2).findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("favourite companies") { companies.column(R.id.name_textView).isNotEmpty() }
        assertEquals(listOf("上海浦润市政工程有限公司"), companies.column(R.id.name_textView))
    }

    @Test
    fun noFavouritesShowsTheEmptyNote() {
        login()
        val screen = launch(MyFocusActivity::class.java)
        val list = screen.page(1).findViewById<RecyclerView>(R.id.list_recyclerView)
        // The empty note is itself a row of the list, found through the same column helper.
        idleUntil("empty note") { list.column(R.id.empty_textView) == listOf("暂无收藏信息") }
    }
}
