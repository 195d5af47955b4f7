/*
 * Back on the report-creating screen finishes it, and the screen started next depends on
 * "client.guide.pay.enable": the guide paywall when it is allowed, HomeActivity when it is turned
 * off.
 */
package com.wellelor.bidding.guideb

import android.content.Intent
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.guide.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GuideReportCreatingActivityTest : AppTest() {

    @Test
    fun backWhileTheReportIsMadeLeavesForTheGuidePaywallOrHomeWithoutGuidePay() {
        guest()
        fun backGoesTo(): String {
            val creating = launch(GuideReportCreatingActivity::class.java, Intent().putExtra("bidId", 1001L))
            creating.onBackPressed() // what the system calls on the back key
            assertTrue(creating.isFinishing)
            // Formats the next intent as its short class name plus "/from" when a from extra is
            // present, such as "GuideRechargeActivity/bootpage".
            return nextStarted().let { it.component!!.className.substringAfterLast('.') + (it.getStringExtra("from")?.let { f -> "/$f" } ?: "") }
        }
        assertEquals("GuideRechargeActivity/bootpage", backGoesTo())
        UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + ("client.guide.pay.enable" to false))
        assertEquals("HomeActivity", backGoesTo())
    }
}
