package com.wellelor.bidding.other

import android.view.View
import backend.BackendServer
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guide.GuideFirstActivity
import com.wellelor.bidding.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartActivityTest : AppTest() {

    @Test
    fun firstLaunchAsksConsentThenLoadsConfigAndOpensTheGuideItNames() {
        val start = launch(StartActivity::class.java)
        val dialog = latestDialog!!
        assertTrue("privacy dialog shown", dialog.isShowing)
        assertEquals(View.GONE, start.findViewById<View>(R.id.content_layout).visibility)

        dialog.findViewById<View>(com.normenex.lib.R.id.agree_textView).performClick()
        idleUntil("intro banner") { start.findViewById<View>(R.id.content_layout).visibility == View.VISIBLE }
        assertEquals("plan2", (UserInfoManager.getInitConfig("client.guide.config") as Map<*, *>)["key"])
        assertTrue(UserInfoManager.getToken().isNotEmpty())
        idleUntil("stat event") { BackendServer.statEvents().any { it["key"] == "start_experience" } }

        start.findViewById<View>(R.id.confirm_button).performClick()
        startedActivity(start, GuideFirstActivity::class.java)
        assertTrue(start.isFinishing)
    }

    @Test
    fun aSplashLeftBeforeTheConfigArrivesOpensNothing() {
        SplashViewModel.saveHasGuide()
        val screen = Robolectric.buildActivity(StartActivity::class.java).setup()
        // consent asks for the config; back is pressed before its answer is in
        latestDialog!!.findViewById<View>(com.normenex.lib.R.id.agree_textView).performClick()
        screen.get().onBackPressedDispatcher.onBackPressed()
        screen.pause().stop()
        idleUntil("config answered") { UserInfoManager.getInitConfig() != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity ?: shadowOf(screen.get()).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(HomeActivity::class.java.name in started)
        screen.destroy()
    }
}
