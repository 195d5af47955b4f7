package com.wellelor.bidding.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Helpers the home and search tests share.

fun HomeActivity.homeFragment() = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment

/**
 * Throws if no child fragment of type T is attached yet.
 */
inline fun <reified T> HomeFragment.page(): T = childFragmentManager.fragments.filterIsInstance<T>().first()

fun HomeFragment.bids(): List<BiddingEntity> = (mDatabind.listRecyclerView.adapter as BiddingAdapter).data

/** The feed row showing bid [i] (the header row not counted). */
fun HomeFragment.row(i: Int): View = mDatabind.listRecyclerView.let { list ->
    list.findViewHolderForAdapterPosition((list.adapter as BiddingAdapter).headerLayoutCount + i)!!.itemView
}

fun HomeFragment.banner(): Banner<*, *> = requireView().findViewById(R.id.home_banner)

/** The banner page on show. */
fun Banner<*, *>.shownPage(): View =
    (viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(viewPager2.currentItem)!!.itemView

/** Home's feed, opened and loaded. */
fun AppTest.openFeed(): HomeFragment = launch(HomeActivity::class.java).homeFragment().also { feed ->
    idleUntil("home feed") { feed.bids().isNotEmpty() }
}

/** The screen the app started last, not launched. */
fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("no activity started")

/** Taps what shows [text] under [root]: the view itself or the nearest ancestor that listens. */
fun clickText(root: View, text: String) {
    // Depth-first in child order, so the first shown TextView that matches wins and hidden ones
    // are skipped.
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(root) ?: error("no \"$text\" shown")
    // Climbs from the text to the nearest ancestor that has a click listener, because that is
    // where the tap is handled.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** Picks [name] on the province chooser that Home's location opens, and hands its answer back. */
fun AppTest.chooseProvince(home: HomeActivity, name: String) {
    home.homeFragment().mDatabind.locationTextView.performClick()
    // The test drives both activities, so the chooser's answer is handed back by hand with
    // receiveResult below.
    val chooser = startedActivity(home, LocationChooseActivity::class.java)
    clickText(chooser.window.decorView, name)
    // A pick must finish the chooser before its result code and intent are read from its shadow.
    assertTrue(chooser.isFinishing)
    shadowOf(home).receiveResult(chooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
}

/** Pays for a year of VIP: an order of the server's goods 2 that the test itself marks paid. */
fun payVip() = runBlocking {
    // Goods 2 at 398 by weixin, the same goods and price that GuideBetterRechargeActivityTest sees
    // the paywall order.
    val order = NetworkApi.service.createOrder(mapOf("goodsId" to "2", "payType" to "weixin", "price" to "398", "source" to "test", "couponId" to 0)).data!!
    // This marks the order paid on the server only. The app's stored profile is not reloaded, and
    // reloading it is what becomeVip adds.
    assertTrue(BackendServer.markPaid(order.outTradeNo))
}

/** Pays for VIP and takes the new profile in, as the app does after paying. */
fun becomeVip() {
    payVip()
    runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.getUserInfo().data) }
}

/** Runs the main looper for [ms] of app time while the server answers in real time. */
fun idleFor(ms: Long) = repeat((ms / 50).toInt()) {
    // Advances the looper in 50 ms steps, with 10 ms of real sleep per step so that replies from
    // other threads can land. For example, 500 ms runs 10 steps. Values under 50 run nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}
