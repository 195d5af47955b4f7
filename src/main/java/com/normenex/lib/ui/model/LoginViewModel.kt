package com.normenex.lib.ui.model

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZToast
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * The phone-and-code login of LoginActivity. Failures are shown as the server's message and post
 * nothing.
 */
class LoginViewModel : BaseViewModel() {
    /** Set once the server has sent a code to the phone. */
    val codeSentResult = MutableLiveData<Boolean>()

    /** Set once the login went through (the session is already kept by UserInfoManager). */
    val loginResult = MutableLiveData<Boolean>()

    fun sendLoginCode(phone: String) {
        // Typed as Any? because only success matters, not the body.
        request<Any?>({ NetworkApi.service.sendLoginCode(phone) }, { codeSentResult.value = true },
            { ZZToast.showError(it.errorMsg) }, isShowLoading = true)
    }

    fun login(phone: String, code: String) {
        request({ NetworkApi.service.login(mapOf("phone" to phone, "code" to code)) }, {
            // The session is stored before loginResult fires, so the closing screen leaves the
            // user logged in.
            UserInfoManager.loginSuccess(it)
            loginResult.value = true
        }, { ZZToast.showError(it.errorMsg) }, isShowLoading = true)
    }
}
