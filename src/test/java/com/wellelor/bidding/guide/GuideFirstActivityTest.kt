/*
 * Drives the guide questionnaire (GuideFirstActivity and its B variant) as a user would, using the
 * shared steps shownPage, tapIn, answerGuide and planConfig, then checks what reached the fake
 * BackendServer, what GuideDataUtil holds and which screen was started next. The plan saved under
 * "client.guide.config" in the init config chooses which pages appear, in what order and with
 * which burialId, and GuideViewModel.getLaunchFragmentList turns it into fragments. Guide A ends
 * on the confirm screen, then the data teaser, then the paywall.
 */
package com.wellelor.bidding.guide

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.guide.GuideBaseFragment
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guideb.GuideFirstBActivity
import com.wellelor.bidding.guideb.GuideIndustryBFragment
import com.wellelor.bidding.guideb.GuideRegionBFragment
import com.wellelor.bidding.recharge.GuideRechargeActivity
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class GuideFirstActivityTest : AppTest() {

    /**
     * GuideDataUtil keeps answers beyond one activity (the region test reads cityId back from it),
     * so it is cleared before each test to keep one test's choices out of the next test's upload.
     */
    @Before
    fun freshAnswers() = GuideDataUtil.clear()

    /**
     * The header title changes with each page, so tests compare it with the page's question to
     * know which page is shown.
     */
    private fun title(guide: GuideFirstActivity) = guide.findViewById<TextView>(R.id.title_textView).text.toString()

    @Test
    fun guideAAnswersEachPageUploadsTheProfileShowsTheDataTeaserThenThePaywall() {
        guest()
        val guide = launch(GuideFirstActivity::class.java)
        assertEquals("选择你感兴趣的行业", title(guide))
        // With no planConfig call this launch shows six pages, and answerGuide returns their class
        // names in the order they appeared.
        assertEquals(listOf("GuideIndustryFragment", "GuideExerciseFragment", "GuideRegionFragment", "GuideKeywordFragment",
            "GuidePurposeFragment", "GuideHopeFragment"), answerGuide(guide))

        val confirm = startedActivity(guide, GuideConfirmActivity::class.java)
        val token = UserInfoManager.getToken()
        // The upload is asynchronous; the test waits until "hope", the last page's answer, is
        // non-null on the server before comparing the profile.
        idleUntil("profile upload") { BackendServer.userInfo(token)?.get("hope") != null }
        // Each value traces to answerGuide: industry group 0 item 0 gives 房建工程, exercise row 1,
        // region group 1 item 1 gives 110000, the first suggestion 施工 joined with the typed 幕墙 by
        // a comma, purpose row 2, and hope rows 0 and 2 give "1,3". The filter drops null values,
        // so guide A sends no non-null industryCategory.
        assertEquals(mapOf("industry" to "房建工程", "exercise" to "有过几次招投标经验", "cityId" to "110000", "keyword" to "施工,幕墙",
            "purpose" to "60-100万", "hope" to "1,3"), BackendServer.userInfo(token)!!.filter { it.key in GUIDE_KEYS && it.value != null })
        // The confirm screen finishes by itself; up to 5 s are allowed before isGuide() is
        // expected to report true.
        idleUntil("radar pass", 5_000) { confirm.isFinishing }
        assertTrue(SplashViewModel.isGuide())

        val data = startedActivity(confirm, GuideDataActivity::class.java)
        val bids = data.findViewById<RecyclerView>(R.id.bidding_recyclerView)
        idleUntil("newest matched bids") { bids.adapter!!.itemCount > 0 }
        // The teaser's header names the keywords answered earlier, so it proves the keyword answer
        // reached this screen.
        assertTrue(texts(data.window.decorView).contains("您的专属施工、幕墙行业商机已生成"))
        assertTrue(texts(row(bids, 0)).any { it.contains("瑞禾家园") })

        data.findViewById<View>(R.id.next_textView).performClick()
        // The paywall learns where it was opened from through the "from" extra, here "bootpage".
        assertEquals("bootpage", startedActivity(data, GuideRechargeActivity::class.java).intent.getStringExtra("from"))
    }

    @Test
    fun backGoesToThePreviousPageAndClosesTheQuestionnaireOnlyFromTheFirst() {
        guest()
        val guide = launch(GuideFirstActivity::class.java)
        // The industry page must be answered first, or Next would stay disabled.
        tapIn(shownPage(guide).requireView().findViewById(R.id.choice_recyclerView), 0, 0)
        shownPage(guide).requireView().findViewById<View>(R.id.next_textView).performClick()
        idleUntil("exercise page") { title(guide) == "你是否有招投标经验" }
        // The in-page back button returns to the industry page and restores its title without
        // closing the activity.
        guide.findViewById<View>(R.id.back_textView).performClick()
        idleUntil("industry page again") { title(guide) == "选择你感兴趣的行业" && shownPage(guide) is GuideIndustryFragment }
        assertFalse(guide.isFinishing)
        // Only on the first page does system back finish the questionnaire.
        guide.onBackPressed()
        assertTrue(guide.isFinishing)

        // Plan key "plan" makes the B activity use its own industry page, so the second page is
        // checked by class.
        planConfig("plan", "industry", "exercise")
        val guideB = launch(GuideFirstBActivity::class.java)
        tapIn(shownPage(guideB).requireView().findViewById(R.id.choice_recyclerView), 0, 0)
        shownPage(guideB).requireView().findViewById<View>(R.id.next_textView).performClick()
        idleUntil("exercise page") { shownPage(guideB) is GuideExerciseFragment }
        // On the second page the back key goes to the previous page, not out of the activity.
        guideB.onBackPressed() // the back key
        idleUntil("industry page again") { shownPage(guideB) is GuideIndustryBFragment }
        assertFalse(guideB.isFinishing)
    }

    @Test
    fun pagesFollowTheConfigPlanUnknownNamesAndDataAreSkipped() {
        guest()
        // A bare FragmentActivity only supplies a fragment manager: getLaunchFragmentList is
        // called directly and no page is shown.
        val host = launch(FragmentActivity::class.java)
        fun pages() = GuideViewModel().getLaunchFragmentList(host.supportFragmentManager)
            .map { it.javaClass.simpleName + "@" + (it as GuideBaseFragment<*, *>).burialId }

        // "video" and "data" yield no page; the others keep the config's order and get burialId
        // "<key>:<page>".
        planConfig("plan2", "region", "purpose", "video", "industry", "data")
        assertEquals(listOf("GuideRegionFragment@plan2:region", "GuidePurposeFragment@plan2:purpose", "GuideIndustryFragment@plan2:industry"), pages())
        // Key "plan" swaps in the B classes for industry and region, while the keyword page keeps
        // its class.
        planConfig("plan", "industry", "region", "keyword")
        assertEquals(listOf("GuideIndustryBFragment@plan:industry", "GuideRegionBFragment@plan:region", "GuideKeywordFragment@plan:keyword"), pages())
        // Once the plan is removed, this fixed list is used and burialIds are bare page names with
        // no plan prefix.
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! - "client.guide.config")
        assertEquals(listOf("GuideIndustryFragment@industry", "GuideExerciseFragment@exercise", "GuideRegionFragment@region",
            "GuideKeywordFragment@keyword", "GuideHopeFragment@hope"), pages())
    }

    @Test
    fun keywordSuggestionsFollowTheChosenIndustryElseHotSearchAndATappedKeywordGoes() {
        guest()
        planConfig("plan2", "industry", "keyword")
        val guide = launch(GuideFirstActivity::class.java)
        tapIn(shownPage(guide).requireView().findViewById(R.id.choice_recyclerView), 3, 0) // 环保绿化 园林绿化
        shownPage(guide).requireView().findViewById<View>(R.id.next_textView).performClick()
        idleUntil("keyword page") { shownPage(guide) is GuideKeywordFragment }
        val page = shownPage(guide).requireView()
        val suggest = page.findViewById<RecyclerView>(R.id.suggest_recyclerView)
        // Nine suggestions are expected for 园林绿化, with 绿化 first.
        idleUntil("suggestions") { suggest.adapter!!.itemCount == 9 }
        assertEquals(listOf("绿化"), texts(row(suggest, 0)))

        val next = page.findViewById<View>(R.id.next_textView)
        val added = page.findViewById<TagFlowLayout>(R.id.added_flowLayout)
        // Next stays disabled until at least one keyword has been added.
        assertFalse(next.isEnabled)
        // Tapping the same suggestion twice still adds it only once.
        repeat(2) { row(suggest, 0).findViewById<View>(R.id.name_textView).performClick() }
        assertEquals(1, added.adapter.count)
        assertTrue(next.isEnabled)
        // Tapping an added tag removes it; with the list empty again, Next is disabled and the
        // added-keywords area is hidden.
        added.getChildAt(0).performClick()
        assertFalse(next.isEnabled)
        assertFalse(page.findViewById<View>(R.id.added_info_layout).isShown)

        // A plan without an industry page makes the keyword page fall back to hot-search
        // suggestions, with 施工 first.
        planConfig("plan2", "keyword")
        val noIndustry = shownPage(launch(GuideFirstActivity::class.java)).requireView().findViewById<RecyclerView>(R.id.suggest_recyclerView)
        idleUntil("hot search") { noIndustry.adapter!!.itemCount > 0 }
        assertEquals(listOf("施工"), texts(row(noIndustry, 0)))
    }

    @Test
    fun regionAnswerNamesEachProvinceOnceAndNationwideReplacesTheRest() {
        guest()
        planConfig("plan2", "region")
        val guide = launch(GuideFirstActivity::class.java)
        val page = shownPage(guide) as GuideRegionFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.choice_recyclerView)
        fun answer() = page.getSelectData()["cityId"]

        tapIn(list, 1, 0) // 华北 全部
        // Selecting 全部 in 华北 lists each of its five provinces once.
        assertEquals("110000,120000,130000,140000,150000", answer())
        tapIn(list, 1, 1) // 北京 off, so 全部 goes too
        assertEquals("120000,130000,140000,150000", answer())
        tapIn(list, 0, 0) // 全国
        // 全国 replaces every province with the single id "0".
        assertEquals("0", answer())
        tapIn(list, 2, 1) // 辽宁 replaces 全国
        assertEquals("210000", answer())

        page.requireView().findViewById<View>(R.id.next_textView).performClick()
        // Next reports a guide_click event tagged with this page's burialId; the test waits for it
        // before checking its params.
        idleUntil("guide click reported") { BackendServer.statEvents().any { it["burialId"] == "plan2:region" } }
        // single() requires exactly one guide_click event, whose params carry only this page's
        // answer.
        assertEquals(mapOf("data" to mapOf("cityId" to "210000")), BackendServer.statEvents().single { it["key"] == "guide_click" }["params"])
        assertEquals("210000", GuideDataUtil["cityId"])
        // region is the plan's last page, so Next starts the confirm screen.
        assertEquals(GuideConfirmActivity::class.java.name, nextStarted().component?.className)
    }

    companion object {
        /**
         * The profile fields the questionnaire fills; both guide tests filter the server's user
         * info by these keys.
         */
        val GUIDE_KEYS = setOf("industry", "industryCategory", "exercise", "cityId", "keyword", "purpose", "hope")
    }
}
