/*
 * Drives the 直采专区 circle page as a user would. It waits for the direct-bid list, narrows it with
 * the time and region popups, and checks the ids shown against those BackendServer serves. The
 * private loaded helper is the point each step waits on, and it also waits out a next-page load
 * that could land after a filter. One test likes and unlikes a bid, checking the count, its
 * selected state and the ids BackendServer stores, then opens the bid's detail. Another test drops
 * the like endpoint and checks that nothing changes and nothing crashes.
 */
package com.wellelor.bidding.circle

import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.subscribe.ProjectDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CircleDirectFragmentTest : AppTest() {

    /**
     * Waits until [list] shows [ids] and no next page, which the list asks for once its end is
     * shown, is on its way: it would land in the list after a new filter.
     */
    private fun loaded(list: RecyclerView, what: String, vararg ids: Long) = idleUntil("$what: ${ids.toList()}") {
        // Ids are compared in order, so a right set in another order, or a page appended twice,
        // keeps waiting until the timeout.
        list.items.map { (it as BiddingEntity).id } == ids.toList() &&
            (list.adapter as DirectAdapter).loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading
    }

    /**
     * This is read anew on each use, so after every tap it gives the popup the application showed
     * most recently.
     */
    private val popup: PopupWindow get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun directBidsFilterByTimeAndRegionLikeAndOpenTheirDetail() {
        // vip logs in with the default phone and buys VIP; the like checks below read the stored
        // state under that user's phone.
        val user = vip()
        val (home, page) = circlePage<CircleDirectFragment>("直采专区")
        val list = listIn(page)
        // The unfiltered order is the baseline that each later filter narrows.
        loaded(list, "direct bids", 1030, 1022, 1016, 1005, 1035, 1011)
        assertEquals("渝北城市发展集团办公用品采购直采公告", row(list, 0).text(R.id.name_textView))

        // A choice in a popup takes effect only on 确定. The time filter leaves two bids, and the
        // region then cuts them to one.
        tapText(page.requireView(), "时间")
        tapRow(popup.contentView.findViewById(R.id.time_recyclerView), "近7日")
        tapText(popup.contentView, "确定")
        loaded(list, "last 7 days", 1030, 1022)
        tapText(page.requireView(), "地区")
        tapRow(popup.contentView.findViewById(R.id.province_recyclerView), "浙江")
        tapText(popup.contentView, "确定")
        // Both filters hold together: 1022 is the only bid that is both within 近7日 and in 浙江.
        loaded(list, "Zhejiang, last 7 days", 1022)
        assertEquals("近7日", page.requireView().findViewById<TextView>(R.id.time_textView).text.toString())
        assertEquals("浙江", page.requireView().findViewById<TextView>(R.id.location_textView).text.toString())
        val bid = row(list, 0)
        assertEquals("西湖区生活垃圾分类与废物回收服务直采公告", bid.text(R.id.name_textView))
        val praise = bid.findViewById<TextView>(R.id.praise_textView)
        assertEquals("9", praise.text.toString())
        praise.performClick()
        // A like adds one, from 9 to 10, and the second tap takes it back to 9. Each step waits
        // for the server's answer.
        idleUntil("like") { praise.text.toString() == "10" }
        assertTrue(praise.isSelected)
        assertEquals(listOf(1022L), BackendServer.userState(user.phone!!)!!["likedBids"])
        praise.performClick()
        idleUntil("like taken back") { praise.text.toString() == "9" && !praise.isSelected }
        assertEquals(emptyList<Long>(), BackendServer.userState(user.phone!!)!!["likedBids"])

        // Tapping the row itself, not its like, starts ProjectDetailActivity with the bid's id and
        // the source "direct".
        bid.performClick()
        val detail = startedActivity(home, ProjectDetailActivity::class.java)
        assertEquals(1022L, detail.intent.getLongExtra("bidId", 0))
        assertEquals("direct", detail.intent.getStringExtra("source"))
    }

    @Test
    fun eachRegionAndTimeChoiceSelectsTheDirectBidsItNames() {
        guest()
        val (_, page) = circlePage<CircleDirectFragment>("直采专区")
        val list = listIn(page)
        fun region(province: String, city: String? = null) {
            // After the first choice, the region label shows the chosen name instead of 地区, so the
            // tap goes by the label's current text.
            tapText(page.requireView(), page.requireView().findViewById<TextView>(R.id.location_textView).text.toString())
            tapRow(popup.contentView.findViewById(R.id.province_recyclerView), province)
            city?.let { tapRow(popup.contentView.findViewById(R.id.city_recyclerView), it) }
            tapText(popup.contentView, "确定")
        }
        fun time(choice: String) {
            tapText(page.requireView(), page.requireView().findViewById<TextView>(R.id.time_textView).text.toString())
            tapRow(popup.contentView.findViewById(R.id.time_recyclerView), choice)
            tapText(popup.contentView, "确定")
        }
        // Besides the ids, the chosen label must appear among the page's shown texts.
        fun shows(label: String, vararg ids: Long) {
            loaded(list, label, *ids)
            assertTrue(label in texts(page.requireView()))
        }
        loaded(list, "direct bids", 1030, 1022, 1016, 1005, 1035, 1011)

        region("北京") // its only city, 市辖区, is the city sent
        shows("北京", 1005)
        region("广东", "深圳")
        // 深圳 has no direct bids, so the list is empty and shows its empty view.
        shows("深圳")
        assertTrue("暂无数据，刷新试试" in texts(list))
        region("广东", "全部") // the province's id is sent
        shows("广东", 1016)
        time("近7日")
        shows("近7日")
        time("全部") // no dates
        shows("全部", 1016)
        region("全国")
        // 全国 clears the region and brings back all six bids in the unfiltered order.
        shows("全国", 1030, 1022, 1016, 1005, 1035, 1011)
    }

    @Test
    fun aLikeWhileTheNetworkIsDownChangesNothing() {
        guest()
        val (_, page) = circlePage<CircleDirectFragment>("直采专区")
        val list = listIn(page)
        loaded(list, "direct bids", 1030, 1022, 1016, 1005, 1035, 1011)
        val praise = row(list, 0).findViewById<TextView>(R.id.praise_textView)
        val likes = praise.text.toString()
        // After drop the like call fails. noCrash turns any uncaught exception during the tap and
        // the settle into a test failure.
        BackendServer.drop("/api/bid/direct/like")
        noCrash {
            praise.performClick()
            settle()
        }
        // The row keeps its count and stays unselected, so no optimistic change is left behind.
        assertEquals(likes, praise.text.toString())
        assertFalse(praise.isSelected)
    }
}
