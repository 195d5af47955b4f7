/*
 * Checks which screen GuideConfirmActivity hands over to once its wait ends. The guide answers in
 * GuideDataUtil and the flags in the saved init config decide it. It also checks that an upload
 * the server refuses still ends the wait. waitEnds launches the screen, waits for it to finish and
 * names the next started activity with its from extra, for example
 * GuideJYRechargeActivity/bootpage.
 */
package com.wellelor.bidding.guide

import backend.BackendServer
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.circle.settle
import com.wellelor.bidding.recharge.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class GuideConfirmActivityTest : AppTest() {

    @Before
    fun freshAnswers() = GuideDataUtil.clear()

    /** Waits out the radar pass and the upload; the screen it hands over to, with its "from". */
    private fun waitEnds(): String {
        val confirm = launch(GuideConfirmActivity::class.java)
        idleUntil("the wait ends", 8_000) { confirm.isFinishing }
        return nextStarted().let { it.component!!.className.substringAfterLast('.') + (it.getStringExtra("from")?.let { f -> "/$f" } ?: "") }
    }

    /**
     * Adds or replaces one flag in the saved init config. getInitConfig must not be null here, so
     * guest() has to run first.
     */
    private fun flag(key: String, on: Boolean) = UserInfoManager.saveInitConfig(UserInfoManager.getInitConfig()!! + (key to on))

    @Test
    fun theWaitEndsOnTheDataTeaserTheGuidePaywallOrHomeAsTheConfigSays() {
        guest()
        GuideDataUtil.putAll(mapOf("keyword" to "施工", "cityId" to "110000"))
        assertEquals("GuideDataActivity", waitEnds())
        assertEquals("施工", BackendServer.userInfo(UserInfoManager.getToken())!!["keyword"])
        assertEquals("施工", UserInfoManager.getUserInfo()!!.keyword)
        // The answers are uploaded, stored both on the server and in the local user info, and then
        // cleared from GuideDataUtil.
        assertNull("answers cleared once saved", GuideDataUtil["keyword"])

        planConfig("plan2", "industry")
        assertEquals("GuideJYRechargeActivity/bootpage", waitEnds())
        flag("client.better.pay.enable", true)
        assertEquals("GuideBetterRechargeActivity/bootpage", waitEnds())
        flag("client.guide.pay.enable", false)
        assertEquals("HomeActivity", waitEnds())
    }

    @Test
    fun aRefusedUploadStillEndsTheWaitAndKeepsTheAnswers() {
        guest()
        // BackendServer does not know this token, so it refuses the upload. The wait still ends,
        // and the answers are kept.
        UserInfoManager.saveToken("lost-session")
        GuideDataUtil.putAll(mapOf("keyword" to "施工"))
        assertEquals("GuideDataActivity", waitEnds())
        assertEquals("施工", GuideDataUtil["keyword"])
        assertNull(UserInfoManager.getUserInfo()?.keyword)
    }

    @Test
    fun backWhileThePlanIsMadeOpensTheNextScreenOnce() = midAnimation {
        guest()
        val creating = launch(PlanCreatingActivity::class.java)
        creating.onBackPressed()
        settle(2_000) // the upload's answer
        // Back pressed while the plan is being made still leads to exactly one started screen,
        // GuideRechargeActivity.
        assertEquals(listOf("com.wellelor.bidding.recharge.GuideRechargeActivity"), started())
    }
}
