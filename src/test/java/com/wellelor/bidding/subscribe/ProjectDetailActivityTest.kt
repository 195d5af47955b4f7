/*
 * Runs the bid detail screens against the test backend. It covers a VIP user's view of one bid
 * (contacts, rivals, the favourite toggle and the buyer link), the loading fragment closing once
 * the embedded page reports finished, and the screen leaving EventBus on destroy. For the main
 * test, openActivity runs first and launch then takes the intent it started from nextStarted, so
 * the screen gets the extras the app itself builds. The page finish is fired by calling the
 * WebView client's onPageFinished directly. After it, the page must be fully opaque and the
 * "loading" fragment gone.
 */
package com.wellelor.bidding.subscribe

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.circle.NoInterceptScrollView
import com.wellelor.bidding.circle.row
import com.wellelor.bidding.circle.vip
import com.wellelor.bidding.guide.nextStarted
import com.wellelor.bidding.search.CompanyDetailActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ProjectDetailActivityTest : AppTest() {

    @Test
    fun aVipOpensABidSeesItsPartiesContactsAndRivalsAndFavouritesIt() {
        // The vip() user's phone keys the server-side state where follows are read back.
        val phone = vip().phone!!
        SubscribeDetailActivity.openActivity(1003, "home")
        val detail = launch(ProjectDetailActivity::class.java, nextStarted())
        fun view(id: Int) = detail.findViewById<View>(id)
        // content_layout turns VISIBLE once the bid has loaded, and every check below depends on
        // that data.
        idleUntil("detail") { view(R.id.content_layout).visibility == View.VISIBLE }
        assertTrue(texts(detail.window.decorView).containsAll(listOf("瑞禾家园二期室外配套工程施工中标结果公告", "北京市朝阳区", "2天前",
            "有以下5家竞争对手将会参与此项目竞标")))
        val contacts = detail.findViewById<RecyclerView>(R.id.contact_recyclerView)
        // Each contact row reads as its three texts in order, one row per contact the bid lists.
        assertEquals(listOf(listOf("曾", "曾工", "本项目直接联系人"), listOf("刘", "刘工", "甲方联系人"), listOf("邱", "邱工", "代理机构联系人")),
            (0 until contacts.adapter!!.itemCount).map { texts(row(contacts, it)) })
        val rivals = detail.findViewById<RecyclerView>(R.id.rival_recyclerView)
        // The rival list starts with 3 of the 5 rivals. Tapping more fills it to 5 and hides the
        // more button.
        assertEquals(3, rivals.adapter!!.itemCount)
        view(R.id.more_company_textView).performClick()
        assertEquals(5, rivals.adapter!!.itemCount)
        assertEquals(View.GONE, view(R.id.more_company_textView).visibility)

        // the page is printed to a PDF; where printing fails the page itself stays shown, loading closed
        assertNotNull(detail.supportFragmentManager.findFragmentByTag("loading"))
        val web = detail.findViewById<WebView>(R.id.content_webView)
        // Robolectric's WebView does not load the page, so the client's finish callback is invoked
        // by hand to move the screen past loading.
        shadowOf(web).webViewClient.onPageFinished(web, null)
        idleUntil("page shown, loading closed") { web.alpha == 1f && detail.supportFragmentManager.findFragmentByTag("loading") == null }

        view(R.id.store_layout).performClick()
        idleUntil("favourite") { view(R.id.store_textView).isSelected }
        // Favouriting adds bid 1003 to the user's follows on the server. The second tap removes
        // it, leaving an empty list, and the label switches back.
        assertEquals(listOf(1003L), BackendServer.userState(phone)!!["follows"])
        assertEquals("已收藏", detail.findViewById<TextView>(R.id.store_textView).text.toString())
        view(R.id.store_layout).performClick()
        idleUntil("favourite taken back") { !view(R.id.store_textView).isSelected }
        assertEquals(emptyList<Long>(), BackendServer.userState(phone)!!["follows"])
        assertEquals("收藏", detail.findViewById<TextView>(R.id.store_textView).text.toString())

        val buyer = detail.findViewById<TextView>(R.id.organization_textView)
        (buyer.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(buyer) }
        assertEquals(13L, startedActivity(detail, CompanyDetailActivity::class.java).intent.getLongExtra("companyId", 0))
    }

    @Test
    fun theSubscriptionDetailScreenClosesItsLoadingWhenThePageCannotBePrinted() {
        login()
        // Launched directly with bidId 1003 in the intent instead of through openActivity.
        val detail = launch(SubscribeDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SubscribeDetailActivity::class.java).putExtra("bidId", 1003L))
        idleUntil("detail") { detail.findViewById<View>(R.id.content_layout).visibility == View.VISIBLE }
        assertNotNull(detail.supportFragmentManager.findFragmentByTag("loading"))
        val web = detail.findViewById<WebView>(R.id.content_webView)
        shadowOf(web).webViewClient.onPageFinished(web, null)
        idleUntil("page shown, loading closed") { web.alpha == 1f && detail.supportFragmentManager.findFragmentByTag("loading") == null }
    }

    @Test
    fun aClosedDetailScreenTakesItsPdfViewAndScrollViewOffTheBus() {
        login()
        // buildActivity keeps the controller, so the test itself can drive pause, stop and
        // destroy.
        val screen = Robolectric.buildActivity(ProjectDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity::class.java).putExtra("bidId", 1003L)).setup()
        val pdf = screen.get().findViewById<View>(R.id.pdf_layout)
        // Searches the window's view tree depth-first for the first NoInterceptScrollView. The !!
        // below fails the test if none exists.
        fun find(v: View): NoInterceptScrollView? = v as? NoInterceptScrollView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val scroll = find(screen.get().window.decorView)!!
        // The pdf layout is registered on the default bus while the screen lives. After destroy,
        // neither it nor the scroll view may remain registered.
        assertTrue(EventBus.getDefault().isRegistered(pdf))
        screen.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(pdf))
        assertFalse(EventBus.getDefault().isRegistered(scroll))
    }
}
