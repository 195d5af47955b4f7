/*
 * Covers the search hub on Home's search tab: its keyword history, hot tags, banner and type
 * entries. Each of these leads either to SearchResultActivity with a SearchType extra or to
 * SubscribeInfoActivity. openHub launches Home, switches tab, and waits for hot tags so the hub's
 * data has arrived. startedSearch reads the next started intent and unpacks its SearchType.
 * History is read from the hub's FastSearchAdapter, and the last test checks its order and cap
 * after searches made on the result screen.
 */
package com.wellelor.bidding.search

import android.os.Looper
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.home.clickText
import com.wellelor.bidding.home.homeFragment
import com.wellelor.bidding.home.nextStarted
import com.wellelor.bidding.subscribe.SubscribeInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J7: the search hub, Home's tab 1: history, hot tags, type entries. */
@Config(qualifiers = "w360dp-h2000dp")
class SearchFragmentTest : AppTest() {

    /**
     * Idling the main looper lets the tab switch and its fragment settle before callers look the
     * fragment up.
     */
    private fun HomeActivity.openTab(name: String) {
        clickText(mDatabind.homeTab, name)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHub(): Pair<HomeActivity, SearchFragment> {
        val home = launch(HomeActivity::class.java)
        home.openTab("搜索")
        val hub = home.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name) as SearchFragment
        // Hot tags appearing shows that the hub's data has loaded.
        idleUntil("hot tags") { hub.mDatabind.hotFlowLayout.childCount > 0 }
        return home to hub
    }

    /**
     * Looks the fragment up again on each call, so it reads the hub attached at that moment.
     */
    private fun HomeActivity.history() = (supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name) as SearchFragment)
        .mDatabind.fastRecyclerView.adapter as FastSearchAdapter

    /** The search the app asked SearchResultActivity to open. */
    private fun startedSearch(): SearchType = nextStarted().let {
        assertEquals(SearchResultActivity::class.java.name, it.component!!.className)
        it.getSerializableExtra("searchType") as SearchType
    }

    @Test
    fun aKeywordFromTheHistoryOpensItsSearch() {
        guest()
        val (home, hub) = openHub()
        // A guest sees ten hot tags, one banner page and three stored history entries.
        assertEquals(10, hub.mDatabind.hotFlowLayout.childCount)
        assertEquals(1, hub.mDatabind.searchBanner.realCount)
        assertEquals(listOf("建筑", "绿化", "废物回收"), home.history().data)

        idleUntil("history shown") { hub.mDatabind.fastRecyclerView.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first history row opens the results with that keyword filled in, and its
        // bids load.
        hub.mDatabind.fastRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val results = startedActivity(home, SearchResultActivity::class.java)
        assertEquals("建筑", results.mDatabind.searchEditText.text.toString())
        val list = results.mDatabind.refreshLayout.listRecyclerView.adapter as BiddingAdapter
        idleUntil("bids of 建筑") { list.data.isNotEmpty() }
    }

    @Test
    fun hotTagsAndTypeEntriesOfTheHubAndOfHomeOpenTheirSearches() {
        guest()
        val (home, hub) = openHub()
        clickText(hub.mDatabind.hotFlowLayout, "施工")
        // A hot tag opens a keyword search for its own text.
        assertEquals("施工", (startedSearch() as SearchType.KeywordSearch).keyword)
        clickText(hub.mDatabind.searchLayout, "请输入项目名称、关键词搜索")
        // The search box opens the screen with no search.
        assertEquals(SearchType.NoneSearch, startedSearch())

        val hubTypes = hub.mDatabind.typeSearchLayout
        val homeTypes = home.homeFragment().requireView().findViewById<android.view.ViewGroup>(com.wellelor.bidding.R.id.type_search_layout)
        // The two type bars differ only in their fourth entry: the hub's opens the company search,
        // where null stands in the list, and Home's opens type 1. The fifth entry in each opens
        // the subscription screen.
        for ((entries, expected) in listOf(hubTypes to listOf(4, 7, 2, null), homeTypes to listOf(4, 7, 2, 1))) {
            expected.forEachIndexed { i, type ->
                entries.getChildAt(i).performClick()
                val search = startedSearch()
                if (type == null) assertEquals(SearchType.CompanySearch, search) else assertEquals(type, (search as SearchType.TypeSearch).type)
            }
            entries.getChildAt(4).performClick()
            assertEquals(SubscribeInfoActivity::class.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun searchesLeadTheHistoryOnceEachAndItKeepsTen() {
        guest()
        val (home, hub) = openHub()
        hub.mDatabind.searchLayout.performClick()
        val results = startedActivity(home, SearchResultActivity::class.java)
        // Twelve searches of eleven distinct words, with 交通 searched twice.
        for (word in listOf("施工", "道路", "管网", "堤防", "交通", "软件", "医疗设备", "药品", "物业", "保洁", "家具", "交通")) {
            results.mDatabind.searchEditText.setText(word)
            results.mDatabind.searchTextView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Switching away and back makes the hub reload its history.
        home.openTab("首页")
        home.openTab("搜索")
        // The list is newest first with each word once. The second 交通 moves to the front, leaving
        // eleven words, and the cap of ten drops the oldest, 施工.
        assertEquals(listOf("交通", "家具", "保洁", "物业", "药品", "医疗设备", "软件", "堤防", "管网", "道路"), home.history().data)
    }
}
