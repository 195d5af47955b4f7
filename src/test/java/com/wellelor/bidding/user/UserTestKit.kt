package com.wellelor.bidding.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.normenex.lib.net.NetworkApi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers the user-centre tests share: finding and tapping views by text, started screens, a paid order. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The first view under this one showing [text]. */
fun View.withText(text: String): View? = when {
    // Exact text match, depth first; the first match in child order wins.
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps [text] under this view the way a finger does: the nearest view that listens for clicks. */
fun View.tap(text: String) {
    // Climbs from the matched view through its parents; first() throws if none up to the root has
    // a click listener.
    generateSequence(withText(text) ?: error("no \"$text\" on screen")) { it.parent as? View }
        .first { it.hasOnClickListeners() }.performClick()
    idle()
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The screens started since the last call, oldest first. */
fun startedIntents(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed()

fun started(): List<String?> = startedIntents().map { it.component?.className }

/** Spins [wheel] by [rows] (positive: later items) with a drag, as a finger does. */
fun spin(wheel: WheelView, rows: Int) {
    // Takes one row as 40 dp: at density 2, spinning 3 rows drags 240 px upward.
    val h = 40 * wheel.resources.displayMetrics.density
    val y = wheel.height / 2f
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - rows * h, MotionEvent.ACTION_UP to y - rows * h)
        .forEach { (action, at) -> wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width / 2f, at, 0)) }
}

/** Buys [goodsId] through the app's order call and marks the order paid on the stand-in; its outTradeNo. */
fun buy(goodsId: String): String = runBlocking {
    // `!!` fails if the order call returns no data; check fails if the server does not know the
    // trade number.
    NetworkApi.service.createOrder(mapOf("goodsId" to goodsId, "payType" to "weixin", "source" to "center", "couponId" to 0)).data!!
        .outTradeNo.also { check(BackendServer.markPaid(it)) }
}

/** The text of view [id] in each row the list shows, top to bottom. */
fun androidx.recyclerview.widget.RecyclerView.column(id: Int): List<String> =
    (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
