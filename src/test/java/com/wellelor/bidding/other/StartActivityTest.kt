/*
 * This test covers a first launch. The privacy dialog hides the content, and agreeing shows it,
 * loads the server config with its guide plan, gets a token and reports a "start_experience" stat
 * event. The confirm button then opens GuideFirstActivity and finishes the start screen.
 */
package com.wellelor.bidding.other

import android.view.View
import backend.BackendServer
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guide.GuideFirstActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartActivityTest : AppTest() {

    @Test
    fun firstLaunchAsksConsentThenLoadsConfigAndOpensTheGuideItNames() {
        val start = launch(StartActivity::class.java)
        val dialog = latestDialog!!
        assertTrue("privacy dialog shown", dialog.isShowing)
        // The content stays hidden until consent is given.
        assertEquals(View.GONE, start.findViewById<View>(R.id.content_layout).visibility)

        dialog.findViewById<View>(com.normenex.lib.R.id.agree_textView).performClick()
        idleUntil("intro banner") { start.findViewById<View>(R.id.content_layout).visibility == View.VISIBLE }
        // The guide plan is read from the stored init config, under client.guide.config's "key".
        assertEquals("plan2", (UserInfoManager.getInitConfig("client.guide.config") as Map<*, *>)["key"])
        assertTrue(UserInfoManager.getToken().isNotEmpty())
        // The stat event reaches the server asynchronously, so the test waits for it.
        idleUntil("stat event") { BackendServer.statEvents().any { it["key"] == "start_experience" } }

        start.findViewById<View>(R.id.confirm_button).performClick()
        startedActivity(start, GuideFirstActivity::class.java)
        assertTrue(start.isFinishing)
    }
}
