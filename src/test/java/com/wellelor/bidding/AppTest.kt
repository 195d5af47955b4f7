package com.wellelor.bidding

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.net.HostManager
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app under Robolectric (AppApplication, the manifest) against the backend stand-in, started
 * once per JVM; the app's host setting points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Controllers of the activities launched in this test, torn down after it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun pointAppAtBackend() {
        // This is set before every test so that each fresh application reads the server's address.
        // reset() then drops state that earlier tests left on the server.
        System.setProperty(HostManager.HOST_PROPERTY, BackendServer.start())
        BackendServer.reset()
        // utilcode caches SharedPreferences per name; each test has a fresh app and its own files
        SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // a process starts with no city chosen on the home screen
        com.wellelor.bidding.home.HomeFragment.cityId = ""
    }

    @After
    fun closeScreens() {
        // The last screen launched is destroyed first. runCatching stops one failing teardown from
        // skipping the rest and the bus cleanup below.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // subscribers and sticky events of earlier tests must not reach later ones; nor guide answers
        GuideDataUtil.clear()
        EventBus.getDefault().removeAllStickyEvents()
        // Unregisters every subscriber through EventBus's private map. The keys are copied to a
        // list first, because unregister changes that map.
        EventBus.getDefault().let { bus ->
            (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>)
                .keys.toList().forEach { bus.unregister(it) }
        }
    }

    /** The state a first launch leaves after consent: the server's config and this device's guest token. */
    fun guest() = runBlocking { UserInfoManager.saveInitConfig(NetworkApi.service.getInitConfig("").data) }

    /** Logs in as [phone] the way the login screen does: a code from the server, then the login call. */
    fun login(phone: String = "13800138000"): UserInfoEntity = runBlocking {
        guest()
        NetworkApi.service.sendLoginCode(phone)
        // The code is read from the server after sendLoginCode, so the call order matters.
        val session = NetworkApi.service.login(mapOf("phone" to phone, "code" to BackendServer.loginCode(phone))).data!!
        UserInfoManager.loginSuccess(session)
        session.user!!
    }

    /** Creates, starts and resumes an activity, as Android does for [intent]. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** Runs the main looper (and the time it waits on) until [done], as the app waits on the server. */
    fun idleUntil(what: String = "condition", timeoutMs: Long = 15_000, done: () -> Boolean) {
        // Wall-clock time, not looper time, because server answers arrive on other threads in real
        // time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Advances the paused looper's clock by 50 ms so delayed posts fire. The 20 ms sleep
            // lets network threads deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The activity most recently started by the app, created and resumed. */
    fun <T : Activity> startedActivity(from: Activity, cls: Class<T>): T {
        // The application is checked first, then the activity, because a start can be recorded on
        // either.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(from).nextStartedActivity ?: error("no activity started")
        // The message names both classes, so a wrong navigation reads plainly.
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return launch(cls, intent)
    }

    /**
     * Null before any dialog is shown. It may also be a dismissed dialog, so callers check
     * isShowing.
     */
    val latestDialog: Dialog? get() = ShadowDialog.getLatestDialog()

    /** Every text shown under [view], depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
