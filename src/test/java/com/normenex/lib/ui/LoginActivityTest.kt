/*
 * Drives the login screen against BackendServer. Each test starts as a guest, fills the phone and
 * code fields, taps controls with performClick, and waits with idleUntil for a toast or a screen
 * change. The first test reaches login from a gated tile on the user tab, then checks the login
 * event and the server's record. The second walks the checks made before any request, then the
 * server's rejection of a wrong code. The third checks where UserClickUtil.checkLimit sends a
 * guest with the pay guide on and off.
 */
package com.normenex.lib.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.normenex.lib.R
import com.normenex.lib.event.UserLoginChangedEvent
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.recharge.config
import com.wellelor.bidding.recharge.started
import com.wellelor.bidding.recharge.tap
import com.wellelor.bidding.recharge.toast
import com.wellelor.bidding.util.UserClickUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginActivityTest : AppTest() {
    /**
     * Counts each UserLoginChangedEvent once it is registered on the default bus.
     */
    class Logins { var count = 0; @Subscribe fun on(e: UserLoginChangedEvent) { count++ } }

    /**
     * Both fields are always set, so leaving out the code clears a code typed earlier; the
     * empty-code check after the agreement tap depends on this.
     */
    private fun LoginActivity.type(phone: String, code: String = "") {
        findViewById<EditText>(R.id.phone_editText).setText(phone)
        findViewById<EditText>(R.id.code_editText).setText(code)
    }
    private fun LoginActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun aGuestTappingAGatedTileLogsInWithTheCodeTheServerSent() {
        guest()
        val home = launch(HomeActivity::class.java)
        tap(home.window.decorView, "我的")
        // The user tab's layout is shown only after the main looper runs, so the click waits for
        // it.
        idleUntil("user tab") { home.findViewById<View>(com.wellelor.bidding.R.id.focus_layout).isShown }
        home.findViewById<View>(com.wellelor.bidding.R.id.focus_layout).performClick()
        val login = startedActivity(home, LoginActivity::class.java)

        val phone = "13700137000"
        login.type(phone)
        login.click(R.id.code_textView)
        idleUntil("code sent") { toast() == "验证码已发送" }
        // The code button is disabled right after a code is sent.
        assertFalse(login.findViewById<View>(R.id.code_textView).isEnabled)
        // Registered only now, so only the login itself is counted, which the test expects to be
        // exactly one event.
        val logins = Logins().also { EventBus.getDefault().register(it) }
        login.type(phone, BackendServer.loginCode(phone)!!)
        login.click(R.id.login_agreement_checkBox)
        login.click(R.id.login_textView)
        idleUntil("logged in") { login.isFinishing }
        assertTrue(UserInfoManager.isLogin())
        assertEquals(1, logins.count)
        assertEquals(phone, BackendServer.userInfo(phone)!!["phone"])
        idleUntil("user tab shows the account") { home.findViewById<View>(com.wellelor.bidding.R.id.user_cart_textView).isShown }
    }

    @Test
    fun phoneAgreementAndCodeAreCheckedBeforeAndByTheServer() {
        guest()
        val login = launch(LoginActivity::class.java)
        login.click(R.id.code_textView)
        assertEquals("请输入手机号", toast())
        // Ten digits fail the format check, so no request is made and the server holds no code for
        // that number.
        login.type("1380013800")
        login.click(R.id.code_textView)
        assertEquals("请输入正确的手机号", toast())
        assertNull(BackendServer.loginCode("1380013800"))

        val phone = "13600136000"
        login.type(phone)
        login.click(R.id.code_textView)
        idleUntil("code sent") { toast() == "验证码已发送" }
        val code = BackendServer.loginCode(phone)!!
        login.type(phone, code)
        login.click(R.id.login_textView)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        login.click(R.id.login_agreement_checkBox)
        login.type(phone)
        login.click(R.id.login_textView)
        assertEquals("请输入验证码", toast())
        // Chooses a six-digit code that surely differs from the issued one.
        login.type(phone, if (code == "123456") "654321" else "123456")
        login.click(R.id.login_textView)
        idleUntil("server's answer") { toast() == "验证码错误" }
        assertFalse(login.isFinishing || UserInfoManager.isLogin())
        // A wrong attempt leaves the issued code in place on the server.
        assertEquals(code, BackendServer.loginCode(phone)) // still good for the right code
    }

    @Test
    fun gatedActionsSendANonVipToRechargeAndAGuestToLogin() {
        guest()
        assertTrue(UserClickUtil.checkLimit("onceVip"))
        // With the pay guide on, even a guest is sent to recharge first, with "company" as the
        // source.
        assertFalse(UserClickUtil.checkLimit("company")) // guide pay on: a non-VIP is offered VIP first
        val recharge = startedActivity(launch(LoginActivity::class.java), RechargeActivity::class.java)
        assertEquals("company", recharge.source)

        // With the guide off, the same gated action opens login instead.
        config("client.guide.pay.enable" to false) // otherwise login comes first
        assertFalse(UserClickUtil.checkLimit("company"))
        idleUntil("login opened") { started().contains(LoginActivity::class.java.name) }
    }
}
