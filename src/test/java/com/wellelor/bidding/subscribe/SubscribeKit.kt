package com.wellelor.bidding.subscribe

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normenex.lib.entity.ProvinceEntity
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Helpers of the subscription tests: lists, rows, taps by text, popups, the user's subscriptions.

@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.rows(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

/** Lays the list out tall, scrolls row [pos] into it as a user does, and gives its view. */
fun RecyclerView.rowAt(pos: Int): View {
    // Scrolling first puts the position inside the range bound by the layout. The fixed 1080x1920
    // size gives rows room even when the view has no size of its own.
    scrollToPosition(pos)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // Fails for a position out of range, including -1.
    return (findViewHolderForAdapterPosition(pos) ?: error("row $pos not bound")).itemView
}

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
fun View.tap(id: Int) = findViewById<View>(id).performClick()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps the first shown view under this one showing [text], or its nearest clickable parent. */
fun View.tapText(text: String) {
    fun find(v: View): View? = when {
        // Only shown views match, and the first in depth-first order wins.
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(this) ?: error("no \"$text\" shown")
    // Climbs to the nearest clickable ancestor. If none is clickable, the topmost ancestor gets
    // the click.
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
}

/** The content of the popup window shown last. */
val shownPopup: View get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

/** Picks [province] and row [cityRow] of its cities in the region popup shown last, then confirms. */
fun pickRegion(province: String, cityRow: Int = 0) {
    // An unknown province gives index -1, and rowAt then fails with "row -1 not bound".
    shownPopup.findViewById<RecyclerView>(R.id.province_recyclerView).let { p -> p.rowAt(p.rows<ProvinceEntity>().indexOfFirst { it.name == province }).performClick() }
    shownPopup.findViewById<RecyclerView>(R.id.city_recyclerView).rowAt(cityRow).performClick()
    shownPopup.tap(R.id.confirm_textView)
}

/** Adds a subscription for the signed-in user through the app's own API call; gives its id. */
fun addSubscription(name: String, keyword: String, typeIds: String = "4,7,2,1,5,14", cityId: String = "0", searchType: Int = 1): Int = runBlocking {
    AppNetworkApi.service.addSubscribe(mapOf("name" to name, "cityId" to cityId, "keyword" to keyword, "searchType" to searchType, "typeIds" to typeIds))
    // The id is read from the last item of page 1, so the new subscription is expected to be
    // listed last there.
    AppNetworkApi.service.getMySubscription(1).data!!.items!!.last().id
}

/** The subscriptions the server holds for [phone]. */
@Suppress("UNCHECKED_CAST")
fun serverSubs(phone: String = "13800138000") = BackendServer.userState(phone)!!["subscriptions"] as List<Map<String, Any?>>

/** Waits until [done], then keeps the looper running a while and checks it still holds (a late answer must not undo it). */
fun AppTest.settle(what: String, done: () -> Boolean) {
    idleUntil(what, done = done)
    // Ten further rounds of 50 ms each, about half a second, with [done] checked each round.
    repeat(10) { Thread.sleep(50); idleUntil(what, done = done) }
}
