/*
 * Checks Home's promotions: a banner tap and the upgrade ad for a non-VIP, scheme links followed
 * the way a banner would follow them, and the config conditions the upgrade ad needs. Each check
 * reads the next started intent's class and its "from" extra.
 */
package com.wellelor.bidding.home

import android.view.View
import android.widget.TextView
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZScheme
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.recharge.CreatorApplyActivity
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.util.AppSchemeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J6: Home's promotions, the config's banners and the upgrade ad after the version check. */
@Config(qualifiers = "w360dp-h2000dp")
class HomeActivityTest : AppTest() {

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each check consumes one
     * started screen, in start order.
     */
    private fun assertStarted(cls: Class<*>, from: String?) = nextStarted().let {
        assertEquals(cls.name, it.component!!.className)
        assertEquals(from, it.getStringExtra("from"))
    }

    @Test
    fun aNonVipTapsABannerAndIsOfferedTheUpgrade() {
        login()
        val home = launch(HomeActivity::class.java)
        val feed = home.homeFragment()
        idleUntil("banners") { feed.bids().isNotEmpty() }
        // A non-VIP sees three banners; after becomeVip only one is left.
        assertEquals(3, feed.banner().realCount)
        feed.banner().shownPage().performClick()
        assertStarted(RechargeActivity::class.java, "banner")

        // The upgrade ad appears after the banner tap; the test waits until the latest dialog is a
        // showing HomeAdDialog.
        idleUntil("upgrade ad") { (latestDialog as? HomeAdDialog)?.isShowing == true }
        val ad = latestDialog!!
        assertEquals("开通会员，查看全部招标详情", ad.findViewById<TextView>(R.id.title_textView).text.toString())
        ad.findViewById<View>(R.id.open_vip_imageView).performClick()
        assertFalse(ad.isShowing)
        // The ad's button closes it and opens recharge with from="update_ad".
        assertStarted(RechargeActivity::class.java, "update_ad")
    }

    @Test
    fun bannerLinksOpenSalesScreensOnlyForNonVipsAndVipsSeeOnlyTheirBanners() {
        login()
        val home = launch(HomeActivity::class.java)
        // Routes a link through ZZScheme with the app's listener, as a banner tap would.
        fun follow(link: String) = ZZScheme.whatShouldIDo(home, link, AppSchemeListener())
        follow("bidding://open?target=creator&title=共创官招募")
        assertStarted(CreatorApplyActivity::class.java, null)
        follow("https://example.com/activity")
        assertEquals(AppWebActivity::class.java.name, nextStarted().component!!.className)

        becomeVip()
        follow("bidding://open?target=recharge&title=开通会员")
        follow("bidding://open?target=creator&title=共创官招募")
        // For a VIP, neither the recharge link nor the creator link starts any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val feed = openFeed()
        assertEquals(1, feed.banner().realCount)
    }

    @Test
    fun theUpgradeAdNeedsPayOnTheTipEnabledAndANonVip() {
        login()
        val host = launch(LocationChooseActivity::class.java)
        val config = UserInfoManager.getInitConfig()!! - "token" // the login's token stays
        // getShownDialogs keeps every dialog shown in the test, so this count is cumulative: the 1
        // after becomeVip means no new ad was shown.
        fun adsShownWith(cfg: Map<String, Any?>): Int {
            UserInfoManager.saveInitConfig(cfg)
            HomeAdUtil.showAd(host)
            return ShadowDialog.getShownDialogs().count { it is HomeAdDialog }
        }
        // Each call removes one condition: pay off, no upgrade tips, tips disabled. Each yields no
        // ad.
        assertEquals(0, adsShownWith(config + ("client.pay.enable" to false)))
        assertEquals(0, adsShownWith(config - "client.pre.upgrade.tips"))
        assertEquals(0, adsShownWith(config + ("client.pre.upgrade.tips" to mapOf("enable" to false, "upgrade_content" to listOf<Any>()))))
        assertEquals(1, adsShownWith(config))
        becomeVip()
        assertEquals(1, adsShownWith(config))
    }
}
