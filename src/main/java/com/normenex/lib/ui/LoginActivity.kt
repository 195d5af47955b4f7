package com.normenex.lib.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityLoginBinding
import com.normenex.lib.ui.model.LoginViewModel
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.ZZToast

/**
 * The phone-and-code login that UVerifyUtils.login opens: a code is sent to the phone (the button
 * counts down a minute before it can send again), then phone and code log in, once the user has
 * agreed to the user agreement and the privacy policy. A login that goes through closes it.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * A minute, ticking once a second. The timer lives with the activity and is cancelled in
     * onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label never shows 0s: 59,001 ms left reads 60s, and 1 ms reads 1s.
            mDatabind.codeTextView.text = "重新获取(${(millisUntilFinished + 999) / 1000}s)"
        }

        override fun onFinish() {
            // Only the finished countdown re-enables the button that codeSentResult disabled.
            mDatabind.codeTextView.isEnabled = true
            mDatabind.codeTextView.text = "获取验证码"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "登录"
        mDatabind.titleLayout.backTextView.setOnClickListener { finish() }
        mDatabind.codeTextView.setOnClickListener {
            // An invalid phone shows its toast and sends nothing.
            val phone = phone() ?: return@setOnClickListener
            mViewModel.sendLoginCode(phone)
        }
        mDatabind.loginTextView.setOnClickListener {
            // Agreement is checked first, so an unchecked box is reported before any input error.
            if (!mDatabind.loginAgreementCheckBox.isChecked) {
                ZZToast.showInfo("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            val phone = phone() ?: return@setOnClickListener
            val code = mDatabind.codeEditText.text.toString().trim()
            if (code.isEmpty()) {
                ZZToast.showInfo("请输入验证码")
                return@setOnClickListener
            }
            mViewModel.login(phone, code)
        }
        val linkColor = ColorUtils.getColor(R.color.theme_color)
        // A transparent highlight keeps the links from flashing a background when tapped.
        mDatabind.agreementTextView.highlightColor = Color.TRANSPARENT
        SpanUtils.with(mDatabind.agreementTextView).append("我已阅读并同意")
            .append("《用户协议》").setClickSpan(linkColor, false) { AppWebActivity.openActivity(H5Url.get用户协议(), "用户协议") }
            .append("和")
            .append("《隐私政策》").setClickSpan(linkColor, false) { AppWebActivity.openActivity(H5Url.get隐私政策(), "隐私政策") }
            .create()
    }

    /** The phone typed, or null (with a toast) unless it is an 11-digit mobile number. */
    private fun phone(): String? {
        val phone = mDatabind.phoneEditText.text.toString().trim()
        // For example, an empty field asks for a number, while "1234" asks for a correct one.
        if (!RegexUtils.isMobileSimple(phone)) {
            ZZToast.showInfo(if (phone.isEmpty()) "请输入手机号" else "请输入正确的手机号")
            return null
        }
        return phone
    }

    override fun createObserver() {
        mViewModel.codeSentResult.observe(this) {
            ZZToast.showOk("验证码已发送")
            // Disabled only once the server confirms the code was sent, so a failed send leaves
            // the button usable.
            mDatabind.codeTextView.isEnabled = false
            countDownTimer.start()
            mDatabind.codeEditText.requestFocus()
        }
        // The session is already stored by LoginViewModel before this fires.
        mViewModel.loginResult.observe(this) { finish() }
    }

    override fun onDestroy() {
        // Cancelled before super, so no tick writes to the views of a destroyed activity.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
