/*
 * Walks guide B end to end: answering each page, the uploaded profile, the search animation, the
 * matched bids, the report being created, the bid preview and the report paywall. Each screen is
 * caught with startedActivity from the one before it, and long animations are given explicit time
 * limits. Before each test, answers and sticky EventBus events are cleared so none survive from an
 * earlier test, and Robolectric is told to mark windows visible; the property is cleared
 * afterwards.
 */
package com.wellelor.bidding.guideb

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guide.GuideFirstActivityTest.Companion.GUIDE_KEYS
import com.wellelor.bidding.guide.answerGuide
import com.wellelor.bidding.guide.planConfig
import com.wellelor.bidding.guide.row
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class GuideFirstBActivityTest : AppTest() {

    @Before
    fun freshAnswers() {
        GuideDataUtil.clear()
        // Sticky events stay in the default bus after a test ends, so they are removed here before
        // the next test starts.
        EventBus.getDefault().removeAllStickyEvents()
        // windows shown as on a device: the report step's Lottie view plays only in a visible window
        System.setProperty(WINDOWS_VISIBLE, "true")
    }

    @After
    fun windowsAsBefore() {
        // Clears the property so later tests see windows as Robolectric normally does.
        System.clearProperty(WINDOWS_VISIBLE)
    }

    @Test
    fun guideBSearchesMatchedBidsThenCreatesAReportPreviewThenOffersTheReport() {
        guest()
        // "data" adds no page, so this eight-entry plan yields the six pages below.
        planConfig("plan", "industry", "exercise", "region", "keyword", "purpose", "hope", "data")
        val guide = launch(GuideFirstBActivity::class.java)
        assertEquals(listOf("GuideIndustryBFragment", "GuideExerciseFragment", "GuideRegionBFragment", "GuideKeywordFragment",
            "GuidePurposeFragment", "GuideHopeFragment"), answerGuide(guide))

        val searching = startedActivity(guide, GuideSearchBusinessActivity::class.java)
        val token = UserInfoManager.getToken()
        idleUntil("profile upload") { BackendServer.userInfo(token)?.get("hope") != null }
        // Unlike guide A, the upload includes industryCategory, the group 工程建设 that 房建工程 was
        // picked from. filterKeys keeps null values, so every key here must be present with
        // exactly this value.
        assertEquals(mapOf("industry" to "房建工程", "industryCategory" to "工程建设", "exercise" to "有过几次招投标经验", "cityId" to "110000",
            "keyword" to "施工,幕墙", "purpose" to "60-100万", "hope" to "1,3"), BackendServer.userInfo(token)!!.filterKeys { it in GUIDE_KEYS })
        // The search screen finishes by itself within 8 s, with all three check boxes ticked by
        // then.
        idleUntil("search pass", 8_000) { searching.isFinishing }
        assertTrue(listOf(R.id.search_checkBox_1, R.id.search_checkBox_2, R.id.search_checkBox_3).all { searching.findViewById<CheckBox>(it).isChecked })

        val result = startedActivity(searching, GuideSearchResultActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.list_recyclerView)
        idleUntil("matched bids") { list.adapter!!.itemCount > 0 }
        val bids = (list.adapter as SearchAdapter).data
        // Every bid must match the answers: a cityId under the 11 prefix of 110000 (北京), type 招标
        // and source 房建工程.
        assertTrue("房建工程 招标 in 北京", bids.all { it.cityId.startsWith("11") && it.typeName == "招标" && it.srcName == "房建工程" })
        assertTrue(texts(row(list, 0)).contains(bids[0].originTitle))
        result.findViewById<View>(R.id.change_textView).performClick()
        // The change button must at least report a business_change event.
        idleUntil("change asked") { BackendServer.statEvents().any { it["key"] == "business_change" } }

        row(list, 0).performClick()
        val creating = startedActivity(result, GuideReportCreatingActivity::class.java)
        // The title switches to the finished text first, and then the screen closes after its
        // success animation.
        idleUntil("report created", 6_000) { creating.findViewById<TextView>(R.id.title_textView).text == "您的报告已生成完毕" }
        idleUntil("success animation", 4_000) { creating.isFinishing }

        val preview = startedActivity(creating, GuideBiddingReportActivity::class.java)
        idleUntil("bid preview") { preview.findViewById<View>(R.id.content_layout).visibility == View.VISIBLE }
        assertEquals(bids[0].originTitle, preview.findViewById<TextView>(R.id.bid_title_textView).text.toString())
        val info = preview.findViewById<RecyclerView>(R.id.info_recyclerView)
        assertEquals("招标单位", texts(row(info, 0)).first())
        row(info, 0).performClick()

        val recharge = startedActivity(preview, GuideBusinessRechargeActivity::class.java)
        // The paywall receives the id of the bid tapped on the result list; the default 0 would
        // fail the check.
        assertEquals(bids[0].id, recharge.intent.getLongExtra("bidId", 0))
        idleUntil("report plans") { recharge.findViewById<RecyclerView>(R.id.price_recyclerView).adapter!!.itemCount > 0 }
    }

    companion object {
        /**
         * The system property Robolectric reads to mark windows visible.
         */
        const val WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible"
    }
}
