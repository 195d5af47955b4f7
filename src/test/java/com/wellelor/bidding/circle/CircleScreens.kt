package com.wellelor.bidding.circle

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.home.HomeActivity

/** Helpers of the circle tests: the user's taps on tabs, rows, popups and wheels. */

/** Taps the shown view whose text is [text] (or its nearest clickable parent) under [root]. */
fun tapText(root: View, text: String) {
    // Searches depth first and counts only shown views, so a label in a hidden tab or popup is
    // skipped.
    fun find(v: View): View? = when {
        v is TextView && v.text?.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View? = find(root) ?: error("no \"$text\" shown")
    // A label inside a clickable row often has no listener itself, so the loop climbs to the
    // parent that has one. If none does, v ends as null and the !! throws.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

/** Opens Home, its 圈子 tab and the circle page titled [title]; returns that page's fragment. */
inline fun <reified T : Fragment> AppTest.circlePage(title: String): Pair<HomeActivity, T> {
    val home = launch(HomeActivity::class.java)
    // tapText throws until the tab bar is laid out. runCatching turns each failed try into "not
    // done yet".
    idleUntil("home tabs") { runCatching { tapText(home.findViewById<View>(R.id.content_layout).parent as View, "圈子") }.isSuccess }
    lateinit var page: T
    idleUntil("circle tabs") { runCatching { tapText(home.findViewById(R.id.circle_tab), title) }.isSuccess }
    idleUntil("$title page") {
        // The page is a child fragment of a Home fragment. Only a resumed and shown instance
        // counts as the open page.
        home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>()
            .firstOrNull { it.isResumed && it.view?.isShown == true }?.also { page = it } != null
    }
    return home to page
}

/** The list of a page (the library's list layout). */
fun listIn(page: Fragment): RecyclerView = page.requireView().findViewById(com.normenex.lib.R.id.list_recyclerView)

/** The laid-out row [i] of [list], once the app has shown it. */
fun AppTest.row(list: RecyclerView, i: Int): View {
    // A row off screen has no view holder. Scrolling first lets the list lay one out.
    list.scrollToPosition(i)
    var v: View? = null
    idleUntil("row $i") { list.findViewHolderForAdapterPosition(i)?.itemView?.also { v = it } != null }
    return v!!
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Rows' texts of [id] (up to [n] rows). */
fun AppTest.column(list: RecyclerView, id: Int, n: Int): List<String> = (0 until n).map { row(list, it).text(id) }

/** Turns a wheel forward, as a user drags it item by item, until it shows [text]. */
fun wheelTo(wheel: WheelView, text: String) {
    // A drag of 40 dp, which is 60 px at density 1.5.
    val step = 40 * wheel.resources.displayMetrics.density
    // At most 100 drags. The text is checked before each drag, so a wheel already showing it is
    // not moved.
    repeat(100) {
        // Compares the item's toString with the shown text.
        if (wheel.currentItem.toString() == text) return
        val t = SystemClock.uptimeMillis()
        // Down, move and up at the same x. The finger moves upward by one step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 400f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 400f - step, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10f, 400f - step, 0))
    }
    error("no \"$text\" on the wheel")
}

/** The shown wheels under [root], left to right. */
fun wheels(root: View): List<WheelView> = when {
    root is WheelView -> listOfNotNull(root.takeIf { it.isShown })
    root is ViewGroup -> (0 until root.childCount).flatMap { wheels(root.getChildAt(it)) }
    else -> emptyList()
}

/** Logs in and buys the yearly VIP (the test marks the order paid), then agrees to the VIP terms as their dialog does. */
fun AppTest.vip() = kotlinx.coroutines.runBlocking {
    val user = login()
    val order = com.normenex.lib.net.NetworkApi.service.createOrder(mapOf("goodsId" to "2", "payType" to "weixin", "price" to "398", "source" to "center")).data!!
    // Fails the setup if the server did not mark the order paid.
    check(backend.BackendServer.markPaid(order.outTradeNo))
    // The user info is fetched again so the saved user carries the paid state.
    com.normenex.lib.util.UserInfoManager.saveUserInfo(com.normenex.lib.net.NetworkApi.service.getUserInfo().data)
    com.wellelor.bidding.user.VIPUseAgreementDialog.saveAgree()
    user
}

/** The items a list shows. */
val RecyclerView.items: List<*> get() = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data

/** Taps the row of [list] that shows [text], scrolling to it as a user would. */
fun AppTest.tapRow(list: RecyclerView, text: String) =
    (0 until list.adapter!!.itemCount).asSequence().map { row(list, it) }.first { text in texts(it) }.performClick()

/** Runs the main looper for [ms] more, for what the app does after an answer that shows nothing. */
fun AppTest.settle(ms: Long = 500) { runCatching { idleUntil("settle", ms) { false } } }

/** Runs [block] and fails on an exception the app left uncaught meanwhile, which crashes it on a device. */
fun noCrash(block: () -> Unit) {
    val crashes = mutableListOf<Throwable>()
    val before = Thread.getDefaultUncaughtExceptionHandler()
    // Replaces the handler only for the block. finally restores it even when the block throws.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    // Only the first crash is rethrown, carried as the cause.
    crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
}
