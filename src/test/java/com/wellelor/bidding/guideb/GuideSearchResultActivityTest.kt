/*
 * Tests the guide-B search and result screens: paging through matches with the change button, the
 * not-interested link, which screen the search ends on for each config, losing the loader when a
 * load or upload fails, and back pressed mid-search. Each test checks the next started intent or
 * the adapter's bid ids. Sticky EventBus events and GuideDataUtil answers are cleared before each
 * test.
 */
package com.wellelor.bidding.guideb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.circle.settle
import com.wellelor.bidding.guide.awaitHeld
import com.wellelor.bidding.guide.midAnimation
import com.wellelor.bidding.guide.nextStarted
import com.wellelor.bidding.guide.planConfig
import com.wellelor.bidding.recharge.started
import com.wellelor.bidding.search.SearchResultActivity
import com.wellelor.bidding.search.SearchType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class GuideSearchResultActivityTest : AppTest() {

    @Before
    fun freshAnswers() {
        GuideDataUtil.clear()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * The adapter's bid ids in display order, used to compare one page of matches with another.
     */
    private fun ids(list: RecyclerView) = (list.adapter as SearchAdapter).data.map { it.id }

    @Test
    fun changeShowsTheNextPageOfMatchesThenWrapsAround() {
        login() // a profile without answers: every 招标 matches
        // The load starts before the screen exists, and the screen then shows the preloaded page.
        GuideSearchResultActivity.preloadData()
        val result = launch(GuideSearchResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("preloaded page") { ids(list).isNotEmpty() }
        val first = ids(list)
        assertEquals(10, first.size)

        result.findViewById<View>(R.id.change_textView).performClick()
        idleUntil("page 2") { ids(list) != first }
        // The second page shares no bid with the first.
        assertTrue(ids(list).none { it in first })
        result.findViewById<View>(R.id.change_textView).performClick()
        // A second change brings back exactly the first ids, so the matches wrap around after page
        // two.
        idleUntil("page 1 again") { ids(list) == first }
    }

    @Test
    fun notInterestedOpensTheGuideSearchWhenTheConfigAllowsItElseHome() {
        guest()
        launch(GuideSearchResultActivity::class.java).findViewById<View>(R.id.no_interest_textView).performClick()
        nextStarted().let {
            assertEquals(SearchResultActivity::class.java.name, it.component?.className)
            // Unless the config turns it off, not interested opens the general search in
            // GuideSearch mode.
            assertEquals(SearchType.GuideSearch, it.getSerializableExtra("searchType"))
        }
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + ("client.no.interest.search.enable" to false))
        launch(GuideSearchResultActivity::class.java).findViewById<View>(R.id.no_interest_textView).performClick()
        assertEquals("com.wellelor.bidding.home.HomeActivity", nextStarted().component?.className)
    }

    @Test
    fun theSearchEndsOnResultsThePaywallOrHomeAsTheConfigSays() {
        guest()
        fun searchEnds(): String {
            val searching = launch(GuideSearchBusinessActivity::class.java)
            idleUntil("search pass", 8_000) { searching.isFinishing }
            // Same formatting as the report test: short class name plus "/from" when present.
            return nextStarted().let { it.component!!.className.substringAfterLast('.') + (it.getStringExtra("from")?.let { f -> "/$f" } ?: "") }
        }
        // A plan ending in "data" sends the search straight to the results with no from extra;
        // without it, the results get from=bootpage.
        planConfig("plan", "industry", "data")
        assertEquals("GuideSearchResultActivity", searchEnds())
        planConfig("plan", "industry")
        assertEquals("GuideSearchResultActivity/bootpage", searchEnds())
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + ("client.better.pay.enable" to true))
        assertEquals("GuideBetterRechargeActivity/bootpage", searchEnds())
        // Config changes add up: better pay is still enabled here, yet turning off guide pay sends
        // the user home.
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + ("client.guide.pay.enable" to false))
        assertEquals("HomeActivity", searchEnds())
    }

    @Test
    fun aFailedPreloadTakesTheLoaderAway() {
        login()
        // The fake backend stops serving bid info, so the preload fails; the loading fragment must
        // still be removed.
        BackendServer.drop("/api/v2/bid/info")
        GuideSearchResultActivity.preloadData()
        val result = launch(GuideSearchResultActivity::class.java)
        idleUntil("loader gone") { result.supportFragmentManager.findFragmentByTag("loading") == null }
    }

    @Test
    fun aRefusedUploadStillEndsOnResultsWithoutALoader() {
        guest()
        // A token with no session makes the profile upload fail, yet the search still finishes and
        // its started intent opens the results.
        UserInfoManager.saveToken("lost-session")
        val searching = launch(GuideSearchBusinessActivity::class.java)
        idleUntil("search pass", 8_000) { searching.isFinishing }
        val result = launch(GuideSearchResultActivity::class.java, nextStarted())
        idleUntil("loader gone") { result.supportFragmentManager.findFragmentByTag("loading") == null }
    }

    @Test
    fun backDuringTheSearchGoesHomeOnly() = midAnimation {
        guest()
        planConfig("plan", "industry")
        val searching = launch(GuideSearchBusinessActivity::class.java)
        // Animations are held by midAnimation, so the looper is run until the upload result is
        // posted while the progress is still mid-way.
        awaitHeld("upload answered") { searching.mViewModel.updateInfoResult.value != null }
        searching.onBackPressed()
        settle(5_000) // past the progress's end
        // After back, only HomeActivity is started: neither the results nor a paywall opens when
        // the progress ends later.
        assertEquals(listOf("com.wellelor.bidding.home.HomeActivity"), started())
    }
}
