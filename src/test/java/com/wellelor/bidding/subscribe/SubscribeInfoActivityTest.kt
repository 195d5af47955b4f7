/*
 * Checks the subscribed-bids screen. A chip row of the user's subscriptions picks which bids are
 * listed, region and type filters narrow that list, the chosen chip survives pause and resume, and
 * the empty state links to adding a subscription. Subscriptions are seeded through the app's own
 * API before launch. Each step then waits with awaitBids, which matches the exact id order and
 * also waits until no next page is loading, so a page fetched for an old filter cannot land after
 * a new one. The last check builds the query map of a subscription search directly.
 */
package com.wellelor.bidding.subscribe

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.SubscribeEntity
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.util.BiddingSearchUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SubscribeInfoActivityTest : AppTest() {
    private val SubscribeInfoActivity.chips get() = findViewById<RecyclerView>(R.id.my_subscribe_recyclerView)
    private val SubscribeInfoActivity.list get() = findViewById<RecyclerView>(R.id.list_recyclerView)
    private fun SubscribeInfoActivity.bids() = list.rows<BiddingEntity>().map { it.id }
    /**
     * Returns the names of chips whose name view is selected, in list order. A one-element result
     * means exactly one chip is chosen.
     */
    private fun SubscribeInfoActivity.checkedChip() = chips.rows<SubscribeEntity>().indices
        .filter { chips.rowAt(it).findViewById<View>(R.id.name_textView).isSelected }.map { chips.rows<SubscribeEntity>()[it].name }

    /** Waits for [ids], and for the next page the list's end asked for, so a late page lands before the next filter. */
    private fun SubscribeInfoActivity.awaitBids(vararg ids: Long) {
        settle("bids ${ids.toList()}") { bids() == ids.toList() }
        idleUntil("next page") { (list.adapter as BiddingAdapter).loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading }
    }

    @Test
    fun theBidsOfTheChosenSubscriptionShow() {
        login()
        // The first subscription added is the one chosen at start, so its bids 1013, 1007 and 1015
        // list first.
        addSubscription("绿化项目", "绿化", typeIds = "4,7")
        addSubscription("回收", "废物回收")
        val a = launch(SubscribeInfoActivity::class.java)
        a.awaitBids(1013, 1007, 1015)
        assertEquals(listOf("绿化项目"), a.checkedChip())
        assertTrue(texts(a.list.rowAt(0)).any { "花城大道沿线绿化提升工程" in it })
        // Waits again because rowAt has just laid the list out, which can ask for the next page.
        a.awaitBids(1013, 1007, 1015)

        // the answer can come while a frame holds back the loading dialog's own add; it still closes
        val queue = Looper.getMainLooper().queue
        // A sync barrier holds back synchronous messages on the main queue, as a pending frame
        // does. This delays the loading dialog's own add while the answer arrives.
        val frame = queue.postSyncBarrier()
        a.chips.rowAt(1).performClick()
        settle("bids under a held frame") { a.bids() == listOf(1014L, 1022L, 1038L) }
        queue.removeSyncBarrier(frame)
        a.awaitBids(1014, 1022, 1038)
        // The loading fragment lives in the child fragment manager of the SubscribeFragment, and
        // with the barrier removed it must be gone.
        assertEquals(null, a.supportFragmentManager.fragments.first { it is SubscribeFragment }.childFragmentManager.findFragmentByTag("loading"))
        assertEquals(listOf("回收"), a.checkedChip())

        a.tap(R.id.bid_setting_textView)
        startedActivity(a, SubscribeSettingActivity::class.java)
    }

    @Test
    fun filtersNarrowTheChosenSubscriptionAndStayWithItOnReturn() {
        login()
        addSubscription("回收", "废物回收")
        val sub = addSubscription("绿化项目", "绿化")
        // built here so the screen can be paused and resumed as when the user comes back from a bid
        val screen = Robolectric.buildActivity(SubscribeInfoActivity::class.java).setup()
        val a = screen.get()
        a.awaitBids(1014, 1022, 1038)
        a.chips.rowAt(1).performClick()
        // After switching chips, the second subscription lists four bids, 1013, 1007, 1015 and
        // 1024.
        a.awaitBids(1013, 1007, 1015, 1024)
        // Pausing and then resuming through restart is the path of returning from a bid. The chip
        // and its four bids must stay unchanged through it.
        screen.pause().stop().restart().start().resume()
        settle("chip kept") { a.checkedChip() == listOf("绿化项目") && a.bids() == listOf(1013L, 1007L, 1015L, 1024L) }

        a.tap(R.id.location_layout)
        pickRegion("广东")
        // Picking 广东 keeps 1013 and 1015 of the four.
        a.awaitBids(1013, 1015)
        a.tap(R.id.type_layout)
        idleUntil("bid types") { shownPopup.findViewById<RecyclerView>(R.id.content_recyclerView).rows<Any>().isNotEmpty() }
        shownPopup.findViewById<RecyclerView>(R.id.content_recyclerView).rowAt(0).performClick()
        shownPopup.tap(R.id.confirm_textView)
        // Confirming type row 0 in the popup narrows the list to 1013 alone.
        a.awaitBids(1013)
        assertEquals("广东", a.text(R.id.location_textView))
        // the chosen subscription deleted meanwhile (in 订阅设置): the first one is chosen and shown
        runBlocking { AppNetworkApi.service.deleteSubscribe(sub) }
        screen.pause().stop().restart().start().resume()
        // With the chosen subscription gone, 回收 becomes the chosen chip, and its list is just 1014
        // instead of the three it showed unfiltered.
        a.awaitBids(1014)
        assertEquals(listOf("回收"), a.checkedChip())
        screen.pause().stop().destroy()

        // Maps the arguments to request keys: sub becomes subId, the region becomes cityIds, and
        // the start and end prices become minMoney and maxMoney. isSub is the string "true", size
        // is 10, and progress and contentType come out as 0.
        assertEquals(
            mapOf("page" to 2, "size" to 10, "isSub" to "true", "subId" to sub, "cityIds" to "440000", "startDate" to "2024-01-01",
                "endDate" to "2024-02-01", "progress" to 0, "contentType" to 0, "minMoney" to "50", "maxMoney" to "200", "typeId" to 4),
            BiddingSearchUtil.getBiddingBySubscribe(2, sub, "440000", "2024-01-01", "2024-02-01", startPrice = "50", endPrice = "200", typeId = 4),
        )
    }

    @Test
    fun withoutSubscriptionsTheEmptyStateOffersToSubscribe() {
        login()
        val a = launch(SubscribeInfoActivity::class.java)
        // Without subscriptions the empty layout shows, the refresh layout is gone, and the empty
        // layout's subscribe button starts the add screen.
        idleUntil("empty state") { a.findViewById<View>(R.id.empty_layout).isShown }
        assertEquals(View.GONE, a.findViewById<View>(R.id.refresh_layout).visibility)
        a.findViewById<View>(R.id.empty_layout).tapText("立即订阅")
        startedActivity(a, AddSubscribeActivity::class.java)
    }
}
