/*
 * Opens bid details 1001, 1003 and 1001 again through the API, then checks that the footprint list
 * holds two rows, newest first.
 */
package com.wellelor.bidding.user

import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MyFootActivityTest : AppTest() {

    @Test
    fun openedBidsListNewestFirst() {
        login()
        runBlocking { listOf(1001L, 1003L, 1001L).forEach { AppNetworkApi.service.getBiddingDetail(it) } }
        val list = launch(MyFootActivity::class.java).findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("footprints") { list.column(R.id.bid_title_textView).size == 2 }
        // Bid 1001 was opened last, so its title leads, and opening it a second time added no row.
        assertEquals(listOf("北京市朝阳区瑞禾家园三期住宅楼建筑施工总承包招标公告", "瑞禾家园二期室外配套工程施工中标结果公告"), list.column(R.id.bid_title_textView))
    }
}
