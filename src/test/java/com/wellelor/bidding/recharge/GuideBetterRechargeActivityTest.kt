/*
 * This test checks that the guide paywall creates no order until the agreement box is ticked. The
 * user is a guest, so orders are looked up by the guest's token.
 */
package com.wellelor.bidding.recharge

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import org.junit.Assert.assertEquals
import org.junit.Test

class GuideBetterRechargeActivityTest : AppTest() {
    @Test
    fun noOrderUntilTheAgreementIsTicked() {
        guest()
        val token = UserInfoManager.getToken()
        val screen = open(GuideBetterRechargeActivity::class.java, "from" to "bootpage")
        // The screen is ready once the lifetime plan shows and the bid list holds 4 items.
        idleUntil("plans and 4 newest bids") {
            viewWithText(screen.window.decorView, "终身会员") != null &&
                screen.findViewById<RecyclerView>(R.id.bidding_recyclerView).adapter!!.itemCount == 4
        }
        screen.findViewById<View>(R.id.confirm_textView).performClick()
        assertEquals("请先阅读并同意《会员协议》及《隐私协议》", toast())
        // 500 ms of extra looper time shows that no order is created late.
        later(500)
        assertEquals(0, BackendServer.orders(token).size)

        screen.findViewById<View>(R.id.agreement_checkBox).performClick()
        // the order's answer can come while a frame holds back the loading dialog's own add
        val queue = Looper.getMainLooper().queue
        // postSyncBarrier stalls the main queue's synchronous messages until removeSyncBarrier, so
        // the order's answer is checked while they are held. The barrier must be removed
        // afterwards, or those messages stay blocked.
        val frame = queue.postSyncBarrier()
        screen.findViewById<View>(R.id.confirm_textView).performClick()
        idleUntil("the order's answer") { toast() == "未能打开微信支付" }
        queue.removeSyncBarrier(frame)
        // The fields read goods 2, WeChat, price 398, source bootpage, coupon 0 and unpaid.
        assertEquals(listOf("2", "weixin", "398", "bootpage", "0", "false"), orderInFlight(screen, token).bought())
    }
}
