/*
 * Tests Home's dashboard against seed.json's counts: editing keywords saves them to the server and
 * reloads the summary and chart, picking a province and a time range changes the figures and kind
 * shares, and the keyword dialog rejects bad input. openDashboard waits for the summary's loading
 * image to disappear before any test reads figures. The contrast view is fed an empty list
 * directly through its view model.
 */
package com.wellelor.bidding.home

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.findAllTextView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J5: the dashboard in Home's header (数据概括 / 数据分析 / 数据对比). Counts are those of seed.json. */
@Config(qualifiers = "w360dp-h2000dp")
class HomeDataTest : AppTest() {
    /**
     * The account each test logs in with, also the key used to read its profile from
     * BackendServer.
     */
    private val phone = "13800138005"

    /** 数据概括's first figure, all bids: its value and how many are new. */
    private fun GeneralizeFragment.all() = mDatabind.todayLayout.findAllTextView().let { it[1].text.toString() to it[2].text.toString() }

    private fun openDashboard(): Pair<HomeActivity, GeneralizeFragment> {
        val home = launch(HomeActivity::class.java)
        val summary = home.homeFragment().page<GeneralizeFragment>()
        idleUntil("figures") { summary.mDatabind.loadingImageView1.visibility == View.GONE }
        return home to summary
    }

    @Test
    fun keywordsEditedOnTheDashboardAreSavedAndItsFiguresFetchedAgain() {
        login(phone)
        val (home, summary) = openDashboard()
        assertEquals("全部", summary.mDatabind.keywordTextView.text.toString())
        // With no keyword, the label shows 全部 and the figure is 40 bids, 6 of them new.
        assertEquals("40" to "6", summary.all())

        summary.mDatabind.keywordTextView.performClick()
        val dialog = latestDialog as ManagerKeywordDialog
        dialog.findViewById<EditText>(R.id.add_editText).setText("绿化")
        dialog.findViewById<View>(R.id.add_textView).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        // Confirming saves the keyword, and the summary is fetched again to show 4 bids, 1 new.
        idleUntil("figures of 绿化") { summary.all() == ("4" to "1") }
        assertEquals("绿化", BackendServer.userInfo(phone)!!["keyword"])
        assertEquals("绿化", summary.mDatabind.keywordTextView.text.toString())
        val chart = home.homeFragment().page<AnalyseFragment>()
        // The analysis chart is reloaded for the same keyword too; its bar values sum to 3.
        idleUntil("chart of 绿化") { (chart.mDatabind.analyseBarRecyclerView.adapter as BarChartAdapter).data.sumOf { it.value } == 3 }
        assertEquals("绿化", chart.mDatabind.keywordTextView.text.toString())
    }

    @Test
    fun theDashboardFollowsTheProvinceAndTheDaysPicked() {
        login(phone)
        val (home, summary) = openDashboard()
        val contrast = home.homeFragment().page<ContrastFragment>()
        chooseProvince(home, "江苏") // 4 bids there, of two kinds only
        idleUntil("江苏's figures") { summary.all() == ("4" to "0") }
        // 江苏's four bids split 3 to 1, giving 75% and 25%; the two kinds with no bids still show
        // 1%.
        val shares = listOf("招标 75%", "中标 25%", "预测 1%", "采购 1%") // at least 1% each
        idleUntil("江苏's kinds") { contrast.mDatabind.indicatorLayout.findAllTextView().map { it.text.toString() } == shares }

        summary.mDatabind.timeTextView.performClick()
        val picker = latestDialog as GeneralizeTimePickerDialog
        // Runs the main looper so the picker is laid out before the touch reads its height.
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<OptionWheelLayout>(R.id.option_picker).wheelView.let { wheel -> // a tap on the third row
            val y = wheel.height / 2f + 2 * 40 * wheel.resources.displayMetrics.density
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, y, 0)) }
        }
        picker.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("近三日数据", summary.mDatabind.timeTextView.text.toString())
        // In the last three days, one of 江苏's four bids is new.
        idleUntil("new in three days") { summary.all() == ("4" to "1") }
    }

    @Test
    fun theKeywordDialogRefusesBlanksRepeatsAndAnEmptyList() {
        login(phone)
        // Saves two keywords on the server and locally before the dashboard opens, so the dialog
        // starts with two tags.
        runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.userEdit(mapOf("keyword" to "施工,道路")).data) }
        val (_, summary) = openDashboard()
        assertEquals("施工,道路", summary.mDatabind.keywordTextView.text.toString())
        summary.mDatabind.keywordTextView.performClick()
        val dialog = latestDialog as ManagerKeywordDialog
        val edit = dialog.findViewById<EditText>(R.id.add_editText)
        val tags = dialog.findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.added_flowLayout)
        assertEquals(2, tags.childCount)

        edit.setText("  ")
        dialog.findViewById<View>(R.id.add_textView).performClick()
        // Blank input is rejected with a toast.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast())
        edit.setText("施工")
        dialog.findViewById<View>(R.id.add_textView).performClick()
        // A keyword already in the list is not added again.
        assertEquals(2, tags.childCount)

        tags.getChildAt(0).performClick()
        // The list shifts after each removal, so tapping child 0 twice removes both tags and hides
        // the added area.
        tags.getChildAt(0).performClick()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.added_info_layout).visibility)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("请添加关键词", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // With an empty list, confirm is refused: a toast, the dialog stays open and the server
        // keeps the old keywords.
        assertEquals("施工,道路", BackendServer.userInfo(phone)!!["keyword"])
    }

    @Test
    fun aContrastWithFewerKindsThanLinesLeavesTheRestBlank() {
        login(phone)
        val (home, _) = openDashboard()
        val contrast = home.homeFragment().page<ContrastFragment>()
        // An empty list stands in for a server that knows no kinds; idling the looper delivers the
        // posted value.
        contrast.mViewModel.contrastDataResult.postValue(emptyList()) // what a server that knows no kinds answers
        shadowOf(Looper.getMainLooper()).idle()
        // All four indicator lines are left blank rather than keeping old text.
        assertEquals(listOf("", "", "", ""), contrast.mDatabind.indicatorLayout.findAllTextView().map { it.text.toString() })
    }

    @Test
    fun anEmptyKeywordStringIsNoKeywordInTheDialog() {
        login(phone)
        runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.userEdit(mapOf("keyword" to "")).data) }
        val (_, summary) = openDashboard()
        summary.mDatabind.keywordTextView.performClick()
        val dialog = latestDialog as ManagerKeywordDialog
        // An empty keyword string gives no tags, not one blank tag.
        assertEquals(0, dialog.findViewById<TagFlowLayout>(R.id.added_flowLayout).childCount)
        dialog.findViewById<EditText>(R.id.add_editText).setText("绿化")
        dialog.findViewById<View>(R.id.add_textView).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        // The save is asynchronous, so the test waits until the server's keyword changes from the
        // empty string.
        idleUntil("keyword saved") { BackendServer.userInfo(phone)!!["keyword"] != "" }
        assertEquals("绿化", BackendServer.userInfo(phone)!!["keyword"])
    }
}
