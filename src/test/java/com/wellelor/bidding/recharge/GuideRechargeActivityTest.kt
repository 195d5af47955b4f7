/*
 * These tests check the back button on GuideRechargeActivity. Without the creator flag, back
 * leaves at once and opens Home. With the flag, the first back shows the creator dialog instead,
 * and its close button leaves. A page left before its stay time shows no dialog later.
 */
package com.wellelor.bidding.recharge

import android.app.Dialog
import android.view.View
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GuideRechargeActivityTest : AppTest() {
    @Test
    fun inCreatorModeTheFirstBackOffersTheCreatorDialogWhoseCloseLeaves() {
        guest()
        val plain = open(GuideRechargeActivity::class.java, "from" to "bootpage")
        // Before the flag is set, back finishes the page and starts only Home.
        plain.findViewById<View>(R.id.back_textView).performClick()
        assertTrue(plain.isFinishing)
        assertEquals(listOf(HomeActivity::class.java.name), started())

        config("client.creator.pay.enable" to true)
        val screen = open(GuideRechargeActivity::class.java, "from" to "bootpage")
        idleUntil("plans") { viewWithText(screen.window.decorView, "终身会员") != null }
        // With the creator flag on, back shows the dialog and keeps the page open.
        screen.findViewById<View>(R.id.back_textView).performClick()
        val creator = latestDialog!!
        assertTrue(creator.isShowing)
        assertFalse(screen.isFinishing)
        // Closing the dialog finishes the page and starts Home.
        creator.findViewById<View>(R.id.close_imageView).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(HomeActivity::class.java.name), started())
    }

    @Test
    fun aCreatorPageLeftBeforeItsStayTimeShowsNoDialogAfterwards() {
        guest()
        config("client.creator.pay.enable" to true)
        val screen = opened(GuideRechargeActivity::class.java, "from" to "bootpage")
        idleUntil("plans") { viewWithText(screen.get().window.decorView, "终身会员") != null }
        screen.leave()
        // 9 s of looper time passes after leaving, and no creator dialog is still showing.
        later(9000)
        assertEquals(emptyList<Dialog>(), showing<GuideRechargeActivity.RechargeCreateTogetherDialog>())
    }
}
