package com.wellelor.bidding.guide

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.normenex.lib.guide.GuideBaseFragment
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guideb.GuideIndustryBFragment
import com.wellelor.bidding.guideb.GuideRegionBFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

// Steps the guide tests share: the page shown, taps on its lists, answering every page.

/** The page the user sees: the resumed page of the questionnaire. */
fun AppTest.shownPage(guide: FragmentActivity): GuideBaseFragment<*, *> {
    // singleOrNull yields null while two pages are resumed mid-transition as well as when none is,
    // so the wait lasts until exactly one is shown.
    var page: GuideBaseFragment<*, *>? = null
    idleUntil("a guide page") {
        page = guide.supportFragmentManager.fragments.filterIsInstance<GuideBaseFragment<*, *>>().singleOrNull { it.isResumed }
        page != null
    }
    return page!!
}

/** Row [pos] of [list], once it is laid out. */
fun AppTest.row(list: RecyclerView, pos: Int): View {
    // scrollToPosition returns Unit, so this condition stays false. The call only scrolls, and the
    // wait goes on until the row's holder exists.
    idleUntil("row $pos") { list.findViewHolderForAdapterPosition(pos) != null || list.scrollToPosition(pos) != Unit }
    return list.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Taps item [item] of the grid in row [group] (industry and region pages). */
fun AppTest.tapIn(list: RecyclerView, group: Int, item: Int) =
    row(row(list, group).findViewById(R.id.region_recyclerView), item).performClick()

/** Sets the server's guide plan [key] with these pages, as a config from the server would. */
fun planConfig(key: String, vararg pages: String) = UserInfoManager.saveInitConfig(
    UserInfoManager.getInitConfig()!! + ("client.guide.config" to mapOf("key" to key, "value" to pages.toList())))

/** The next screen the app started, not yet created. */
fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("no activity started")

/**
 * Answers each page as a user would: 工程建设/房建工程, 有过几次招投标经验, 华北/北京, the first
 * suggested keyword plus "幕墙", 60-100万, hopes 1 and 3; Next on each, until the guide closes.
 * Returns the pages in the order shown.
 */
fun AppTest.answerGuide(guide: FragmentActivity): List<String> {
    val shown = mutableListOf<String>()
    // The last page's Next finishes the guide, which ends the loop.
    while (!guide.isFinishing) {
        val page = shownPage(guide)
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.choice_recyclerView)
        shown += page.javaClass.simpleName
        when (page) {
            is GuideIndustryFragment, is GuideIndustryBFragment -> tapIn(list, 0, 0)
            is GuideRegionFragment, is GuideRegionBFragment -> tapIn(list, 1, 1)
            is GuideExerciseFragment -> row(list, 1).performClick()
            is GuidePurposeFragment -> row(list, 2).performClick()
            is GuideHopeFragment -> { row(list, 0).performClick(); row(list, 2).performClick() }
            is GuideKeywordFragment -> {
                row(view.findViewById(R.id.suggest_recyclerView), 0).findViewById<View>(R.id.name_textView).performClick()
                view.findViewById<EditText>(R.id.add_editText).setText("幕墙")
                view.findViewById<View>(R.id.add_textView).performClick()
            }
        }
        val next = view.findViewById<View>(R.id.next_textView)
        // A tap that did not register fails here instead of leaving the loop waiting on a page
        // that cannot advance.
        assertTrue("Next enabled on ${page.javaClass.simpleName}", next.isEnabled)
        next.performClick()
        // Identity comparison: the next page is a new fragment instance, even where its class is
        // the same.
        idleUntil("next page") { guide.isFinishing || shownPage(guide) !== page }
    }
    return shown
}

/** Runs [block] with animations moving only as the clock does, so a user can act while one is mid-way. */
fun <T> midAnimation(block: () -> T): T {
    // The finally block resumes the choreographer even if the block throws, so later tests do not
    // run with animations paused.
    ShadowChoreographer.setPaused(true)
    try { return block() } finally { ShadowChoreographer.setPaused(false) }
}

/** Runs the main looper, its clock held, until [done]: an answer that comes while an animation is mid-way. */
fun awaitHeld(what: String, done: () -> Boolean) {
    // The limit is 15 s of wall time, since the held clock never runs out.
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives work on other threads real time to post its answer to the main looper.
        Thread.sleep(20)
    }
}
