package com.wellelor.bidding.recharge

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.normenex.lib.ui.PaySuccessEvent
import com.normenex.lib.util.AlipayResultEvent
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Helpers of the recharge and login tests.

/** What the recharge tests listen for on the app's EventBus. */
class Heard {
    /**
     * The amounts of each PaySuccessEvent, in the order heard.
     */
    val paid = mutableListOf<Int>()
    @Subscribe fun on(e: PaySuccessEvent) { paid += e.money }
    fun listen() = apply { EventBus.getDefault().register(this) }
}

/**
 * Stands in for Alipay's SDK on a device that has Alipay: the SDK in the test JVM can only answer
 * "unpaid", so that answer is held back (before any screen hears it) while [held] counts it.
 */
class AlipaySdkAnswer {
    var held = 0
    /**
     * POSTING mode with priority 100 runs this before any screen's subscriber, which
     * cancelEventDelivery needs in order to stop the event. Only "unpaid" answers are held, so the
     * test's own success event passes through.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    fun on(e: AlipayResultEvent) { if (!e.success) { held++; EventBus.getDefault().cancelEventDelivery(e) } }
}

/** The order [user] has just asked for through [screen]: on the server, and the screen's loading gone. */
fun AppTest.orderInFlight(screen: FragmentActivity, user: String): Map<String, Any?> {
    // Waits for the order on the server and for the loading fragment to go, so the screen has
    // finished handling the order's answer.
    idleUntil("order in flight") {
        BackendServer.orders(user).isNotEmpty() && screen.supportFragmentManager.findFragmentByTag("loading") == null
    }
    // The user's first order, so callers must not have made an earlier one.
    return BackendServer.orders(user).first()
}

/**
 * Buys through [screen] with [buy] (taps that end in an Alipay order of [user]); the payment
 * platform then confirms the order to the server and Alipay's SDK answers "paid"; the screen leaves.
 */
fun AppTest.payByAlipay(screen: FragmentActivity, user: String, buy: () -> Unit): Map<String, Any?> {
    val sdk = AlipaySdkAnswer().also { EventBus.getDefault().register(it) }
    try {
        buy()
        val order = orderInFlight(screen, user)
        // The order is marked paid on the server before the app hears "paid", as the platform
        // would do.
        assertTrue(BackendServer.markPaid(order["outTradeNo"] as String))
        EventBus.getDefault().post(AlipayResultEvent(true))
        // The SDK still answers "unpaid" on its own. It is awaited here, for up to 40 s, so that
        // it is held and not heard by a later screen.
        idleUntil("the SDK's own answer", 40_000) { sdk.held > 0 }
        idleUntil("the paywall left") { screen.isFinishing }
        return BackendServer.orders(user).first { it["outTradeNo"] == order["outTradeNo"] }
    } finally {
        // Unregistered even when an assertion fails, so later tests hear unpaid answers normally.
        EventBus.getDefault().unregister(sdk)
    }
}

/** The fields of an order the tests compare. */
fun Map<String, Any?>.bought() = listOf("goodsId", "payType", "price", "source", "couponId", "paid").map { get(it).toString() }

/** The server's config with [changes], stored as the app stores the config it gets (its token kept apart). */
fun config(vararg changes: Pair<String, Any?>) =
    UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! - "token" + changes)

/**
 * Looper time only, with no real sleep, so unlike idleFor it does not wait for server replies from
 * other threads.
 */
fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The dialogs of type [T] shown and still showing. */
inline fun <reified T : Dialog> showing() = ShadowDialog.getShownDialogs().filterIsInstance<T>().filter { it.isShowing }

/**
 * Only the latest toast, or null when none has shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The class names of the activities started since the last look, oldest first. */
fun started(): List<String> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    .map { it.component!!.className }.toList().reversed()

/** Launches the activity the app has just started, which must be a [cls]. */
fun <T : Activity> AppTest.launchStarted(cls: Class<T>): T =
    launch(cls, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!.also { assertEquals(cls.name, it.component!!.className) })

/** Opens [cls] as [open] does, for a test that then leaves it with [leave]. */
fun <T : Activity> opened(cls: Class<T>, vararg extras: Pair<String, Any>): ActivityController<T> =
    Robolectric.buildActivity(cls, Intent().apply { extras.forEach { (k, v) -> putExtra(k, v.toString()) } }).setup()

/** The user leaves the screen, or the system ends it: it is paused, stopped and destroyed. */
fun ActivityController<*>.leave() { pause().stop().destroy() }

/**
 * Long extras stay Long and everything else is put as a String. opened, by contrast, turns every
 * extra into a String.
 */
fun <T : Activity> AppTest.open(cls: Class<T>, vararg extras: Pair<String, Any>): T = launch(cls, Intent().apply {
    extras.forEach { (k, v) -> if (v is Long) putExtra(k, v) else putExtra(k, v.toString()) }
})

/** Taps [text] under [root] where the app listens for it: the text or the nearest parent with a click listener. */
fun tap(root: View, text: String) =
    generateSequence(viewWithText(root, text) ?: error("no \"$text\" shown")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

/** The first view under [root] showing [text]. */
fun viewWithText(root: View, text: String): View? = when {
    // Only shown text counts. The search is depth-first, and the first match wins.
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}
