package com.wellelor.bidding.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Helpers of the search and monitoring tests: lists, rows, popups, taps by text, a paid VIP.

@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.rows(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

/** Scrolls row [pos] (an adapter position) into a list laid out tall, as a user scrolls to it, and gives its view. */
fun RecyclerView.rowAt(pos: Int): View {
    scrollToPosition(pos)
    // Measuring and laying out at a fixed 1080×1920 is what binds rows, and it applies the pending
    // scroll.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // A position that is still not bound fails with its number, rather than returning null.
    return (findViewHolderForAdapterPosition(pos) ?: error("row $pos not bound")).itemView
}

fun RecyclerView.tapRow(pos: Int) = rowAt(pos).performClick()

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
fun View.tap(id: Int) = findViewById<View>(id).performClick()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps the first view under this one showing [text], or the nearest clickable view holding it. */
fun View.tapText(text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(this) ?: error("no \"$text\" shown")
    // Climbs to the nearest clickable ancestor, since the matched text itself may not take clicks.
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
}

/** The content of the popup window shown last. */
val shownPopup: View get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

/** Picks row [row] of the list [listId] in the popup shown last, then confirms it. */
fun pickInPopup(listId: Int, row: Int) {
    shownPopup.findViewById<RecyclerView>(listId).tapRow(row)
    shownPopup.tap(com.wellelor.bidding.R.id.confirm_textView)
}

/** The next activity the app asked to start, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Opens the search result screen as the app's entries do. */
fun AppTest.openSearch(type: SearchType): SearchResultActivity {
    SearchResultActivity.openActivity(type)
    // Launches with the intent the app built, so the screen gets the same extras.
    return launch(SearchResultActivity::class.java, nextStarted())
}

/** Waits until [done], then keeps the looper running a while and checks it still holds (a late page must not undo it). */
fun AppTest.settle(what: String, done: () -> Boolean) {
    idleUntil(what, done = done)
    // Rechecks ten times about 50 ms apart, so a late answer that undoes the state fails the
    // check.
    repeat(10) { Thread.sleep(50); idleUntil(what, done = done) }
}

/** The exceptions that reach the uncaught handler while [block] runs: on a device, each one would end the app. */
fun crashes(block: () -> Unit): List<Throwable> {
    val seen = mutableListOf<Throwable>()
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
    // The earlier handler comes back even when the block throws.
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return seen
}

/** Buys the yearly VIP for the current session through the app's order call; the test marks it paid; the app reloads the user. */
fun payVip() = runBlocking {
    // The same order the yearly plan makes by WeChat (goods 2, 398, no coupon).
    val order = NetworkApi.service.createOrder(mapOf("goodsId" to "2", "payType" to "weixin", "price" to "398", "source" to "search", "couponId" to 0)).data!!
    assertTrue(BackendServer.markPaid(order.outTradeNo))
    // Reloading the user makes the session's VIP state follow the payment.
    UserInfoManager.saveUserInfo(NetworkApi.service.getUserInfo().data)
}
