/*
 * Tests the 资讯 circle page. A like from the news list reaches BackendServer, and a like taken back
 * in the detail screen shows again in the list row. likedNews reads the liked news ids that
 * BackendServer keeps under this device's token, the guest session that guest() stores. Other
 * tests make the server refuse calls, either through reset, which forgets the session, or through
 * drop on a path. They then check what the list and the detail show.
 */
package com.wellelor.bidding.circle

import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.normenex.lib.util.UserInfoManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CircleInformationFragmentTest : AppTest() {

    private fun likedNews() = BackendServer.userState(UserInfoManager.getToken())!!["likedNews"]

    @Test
    fun newsListLikesReachTheServerAndTheDetailsLikeComesBackToTheList() {
        guest()
        val (home, page) = circlePage<CircleInformationFragment>("资讯")
        val list = listIn(page)
        val first = row(list, 0)
        assertEquals("住建部：推进工程建设项目招标投标全流程电子化", first.text(R.id.name_textView))
        assertEquals("1280", first.text(R.id.watch_textView))
        val praise = first.findViewById<TextView>(R.id.praise_textView)
        assertEquals("36", praise.text.toString())

        praise.performClick()
        // The count goes from 36 to 37 after the server answers, and the stored liked ids then
        // hold news 1.
        idleUntil("list like") { praise.text.toString() == "37" }
        assertTrue(praise.isSelected)
        assertEquals(listOf(1L), likedNews())

        first.performClick()
        // Opening a row raises its watch count at once, from 1280 to 1281, before the detail is
        // checked.
        assertEquals("1281", row(list, 0).text(R.id.watch_textView))
        val detail = startedActivity(home, CircleInformationDetailActivity::class.java)
        val detailPraise = detail.findViewById<TextView>(R.id.praise_textView)
        idleUntil("detail") { detail.findViewById<TextView>(R.id.name_textView).text.isNotEmpty() }
        assertEquals("住建部：推进工程建设项目招标投标全流程电子化", detail.findViewById<TextView>(R.id.name_textView).text.toString())
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.content_webView)).lastLoadDataWithBaseURL.data.contains("全流程电子化，推广远程异地评标"))
        assertEquals("37", detailPraise.text.toString())
        assertTrue(detailPraise.isSelected)

        // The detail changes its count at once, from 37 to 36. The server's unlike follows, and
        // the list row then catches up.
        detailPraise.performClick()
        assertEquals("36", detailPraise.text.toString())
        idleUntil("unlike on the server") { likedNews() == emptyList<Long>() }
        idleUntil("list follows the detail") { row(list, 0).text(R.id.praise_textView) == "36" }
        assertFalse(row(list, 0).findViewById<TextView>(R.id.praise_textView).isSelected)
    }

    @Test
    fun aLikeTheServerRefusesIsLeftUnchangedInTheListAndRolledBackInTheDetail() {
        guest()
        val (home, page) = circlePage<CircleInformationFragment>("资讯")
        val list = listIn(page)
        row(list, 1).performClick()
        val detail = startedActivity(home, CircleInformationDetailActivity::class.java)
        val praise = detail.findViewById<TextView>(R.id.praise_textView)
        idleUntil("detail") { praise.text.toString() == "21" }
        BackendServer.reset() // the server no longer knows this device's session: likes answer 401

        val listPraise = row(list, 1).findViewById<TextView>(R.id.praise_textView)
        // The list's like is tapped first and the detail's second, both against the session the
        // server no longer knows.
        listPraise.performClick()
        praise.performClick()
        // The detail shows 22 at once, then rolls back to 21 when the server refuses. The list row
        // never changed, so after settle it still reads 21 and is unselected.
        assertEquals("22", praise.text.toString())
        idleUntil("rollback") { !praise.isSelected }
        assertEquals("21", praise.text.toString())
        settle()
        assertEquals("21", listPraise.text.toString())
        assertFalse(listPraise.isSelected)
    }

    @Test
    fun aNewsListTheServerRefusesShowsTheEmptyView() {
        guest()
        BackendServer.reset() // the server no longer knows this device's session
        val (_, page) = circlePage<CircleInformationFragment>("资讯")
        // With the session refused, the list loads nothing and shows its empty-view text.
        idleUntil("empty view") { "暂无数据，刷新试试" in texts(listIn(page)) }
    }

    @Test
    fun whileTheNetworkIsDownALikeChangesNothingAndARefreshKeepsTheList() {
        guest()
        val (_, page) = circlePage<CircleInformationFragment>("资讯")
        val list = listIn(page)
        val praise = row(list, 0).findViewById<TextView>(R.id.praise_textView)
        // This waits for any next-page load to end first, so a late answer does not mix with the
        // failing calls.
        idleUntil("the list's end") { (list.adapter as InformationAdapter).loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading }
        // After drop, calls to /api/information fail, so both the like and the refresh below fail.
        BackendServer.drop("/api/information")
        noCrash {
            praise.performClick()
            settle()
        }
        assertEquals("36", praise.text.toString())
        assertFalse(praise.isSelected)

        // A failed refresh keeps the eight items already loaded rather than clearing them.
        page.requireView().findViewById<SmartRefreshLayout>(com.normenex.lib.R.id.list_refreshLayout).autoRefresh()
        settle(1_500)
        assertEquals(8, list.items.size)
        assertEquals("住建部：推进工程建设项目招标投标全流程电子化", row(list, 0).text(R.id.name_textView))
    }
}
