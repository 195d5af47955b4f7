/*
 * These tests open the home screen and check its bid feed against the in-process BackendServer:
 * the province filter, favourites and the free sample. They reach into the fragment through the
 * shared helpers, which read the adapter's data and the recycler rows. Every test logs in the same
 * phone number before it opens the feed. Region checks skip the first bid, because the free-sample
 * test treats that first slot as special and it need not match the chosen province.
 */
package com.wellelor.bidding.home

import android.view.View
import backend.BackendServer
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.circle.noCrash
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.subscribe.ProjectDetailActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** J4: the home feed of newest 招标 bids, by province, with favourites and the free sample. */
@Config(qualifiers = "w360dp-h2000dp")
class HomeFragmentTest : AppTest() {
    /**
     * The expected display name 用户8004 is built from this number's last four digits.
     */
    private val phone = "13800138004"

    @Test
    fun newestBidsOfAChosenProvinceWithAFavouriteTheServerKeeps() {
        login(phone)
        val home = launch(HomeActivity::class.java)
        val feed = home.homeFragment()
        // The test waits for more than one bid, because the checks below look past the first one.
        idleUntil("newest bids") { feed.bids().size > 1 }
        assertEquals("用户8004", feed.mDatabind.nameTextView.text.toString())
        assertEquals("全国", feed.mDatabind.locationTextView.text.toString())

        chooseProvince(home, "广东")
        // A cityId prefix of "44" is 广东's province code, the same 440000 that the next test saves.
        // The first bid is skipped, because it need not belong to the chosen province.
        idleUntil("广东's bids") { feed.bids().drop(1).let { l -> l.isNotEmpty() && l.all { it.cityId.startsWith("44") } } }
        assertEquals("广东", feed.mDatabind.locationTextView.text.toString())
        // The ids and their order come from the backend's own data and must match it exactly.
        assertEquals(listOf(1013L, 1014L, 1017L, 1019L), feed.bids().drop(1).map { it.id })

        // row(1) is the view for bids()[1], which is bid 1013, since row skips the header.
        val star = feed.row(1).findViewById<View>(R.id.store_textView)
        assertFalse(star.isSelected)
        star.performClick()
        // The test waits on the adapter's copy of the bid. The server-side check comes after it,
        // so both sides are shown to agree.
        idleUntil("favourite kept") { feed.bids()[1].isFollow == 1 }
        assertEquals(listOf(1013L), BackendServer.userState(phone)!!["follows"])
        // The star is looked up again instead of reusing the earlier view, so the check reads
        // whatever the row shows after the update.
        assertTrue(feed.row(1).findViewById<View>(R.id.store_textView).isSelected)
    }

    @Test
    fun theFeedRegionIsTheSavedProvinceElseTheProfilesCities() {
        login(phone)
        // The profile stores two city codes, 440000 and 110000. The label shows only 广东, but the
        // bids span both prefixes, 44 and 11.
        runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.userEdit(mapOf("cityId" to "440000,110000")).data) }
        var feed = openFeed()
        assertEquals("广东", feed.mDatabind.locationTextView.text.toString())
        assertEquals(setOf("11", "44"), feed.bids().drop(1).map { it.cityId.take(2) }.toSet())

        // A saved province wins over the profile's cities: 320000 shows as 江苏, and every bid has
        // prefix 32.
        BidViewModel.saveLocation("320000") // as a pick on the province chooser does
        feed = openFeed()
        assertEquals("江苏", feed.mDatabind.locationTextView.text.toString())
        assertTrue(feed.bids().drop(1).all { it.cityId.startsWith("32") })
    }

    @Test
    fun theFreeSampleIsForNonVipsOnlyAndOpensWhereOtherRowsAskToPay() {
        login(phone)
        // The config is copied once without its token entry, so both saves below restore the same
        // baseline.
        val config = UserInfoManager.getInitConfig()!! - "token" // the login's token stays
        // With the exemption flag off, no bid is marked free.
        UserInfoManager.saveInitConfig(config + ("client.limited.exemption.enable" to false))
        assertTrue(openFeed().bids().none { it.isFree == true })

        UserInfoManager.saveInitConfig(config)
        val feed = openFeed()
        assertEquals(true, feed.bids()[0].isFree)
        // Only bid 0 carries the free badge, and only that row opens the detail screen. Any other
        // row sends a non-VIP to recharge.
        assertEquals(View.VISIBLE, feed.row(0).findViewById<View>(R.id.limit_free_imageView).visibility)
        assertEquals(View.GONE, feed.row(1).findViewById<View>(R.id.limit_free_imageView).visibility)
        feed.row(0).performClick()
        assertEquals(ProjectDetailActivity::class.java.name, nextStarted().component!!.className)
        feed.row(1).performClick()
        nextStarted().let {
            assertEquals(RechargeActivity::class.java.name, it.component!!.className)
            assertEquals("home", it.getStringExtra("from"))
        }

        // paid; the recharge screen then asks every screen to refresh the user
        payVip()
        // Posting this event here stands in for the recharge screen's broadcast.
        EventBus.getDefault().post(UserInfoRefreshEvent())
        // The feed counts as reloaded for a VIP once the first bid is no longer marked free.
        idleUntil("feed of a VIP") { UserInfoManager.isVip() && feed.bids().isNotEmpty() && feed.bids()[0].isFree != true }
        assertEquals(1, feed.banner().realCount)
    }

    @Test
    fun aFavouriteWhileTheNetworkIsDownChangesNothing() {
        login(phone)
        val feed = openFeed()
        val star = feed.row(1).findViewById<View>(R.id.store_textView)
        // Dropping the follow endpoint leaves the request unanswered. idleFor(500) then runs ten
        // 50 ms steps, each with a 10 ms real pause.
        BackendServer.drop("/api/yic/follow")
        noCrash {
            star.performClick()
            idleFor(500)
        }
        // Both the star and the adapter's isFollow keep their old values.
        assertFalse(star.isSelected)
        assertEquals(0, feed.bids()[1].isFollow)
    }
}
