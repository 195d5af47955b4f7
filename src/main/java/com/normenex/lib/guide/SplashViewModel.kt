package com.normenex.lib.guide

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZToast
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * The launch: privacy consent, the init config, and whether the guide is done. Consent and the
 * guide flag live in their own file, which logging out (clearing the session file) keeps.
 */
class SplashViewModel : BaseViewModel() {

    /** The config, once the server answered; if it could not, the one saved before (may be empty). */
    val initConfigResult = MutableLiveData<Map<String, Any?>>()

    /**
     * In the "splash" file, so consent survives logout.
     */
    fun agreePrivacy() = sp.put(KEY_AGREE_PRIVACY, true)

    /** Asks the server for the config ([extra]: what the launch knows of its source), saves it, then posts it. */
    fun getInitConfig(application: Application, extra: String) {
        request({ NetworkApi.service.getInitConfig(extra) }, {
            // Saved before posting, so observers reading UserInfoManager see the new config.
            UserInfoManager.saveInitConfig(it)
            initConfigResult.value = it
        }, {
            ZZToast.showError(it.errorMsg)
            // On failure the saved config is posted instead, an empty map if none, so the launch
            // still goes on.
            initConfigResult.value = UserInfoManager.getInitConfig().orEmpty()
        })
    }

    companion object {
        private const val KEY_AGREE_PRIVACY = "agree_privacy"
        private const val KEY_HAS_GUIDE = "has_guide"
        /**
         * A getter, not a field: fetched on each use.
         */
        private val sp get() = SPUtils.getInstance("splash")

        fun isAgreePrivacy(): Boolean = sp.getBoolean(KEY_AGREE_PRIVACY)

        /** The guide is behind the user: done, or turned off in the config. */
        fun isGuide(): Boolean = sp.getBoolean(KEY_HAS_GUIDE) || !UserInfoManager.isOpenGuide()

        fun saveHasGuide() = sp.put(KEY_HAS_GUIDE, true)

        /**
         * Removed rather than set to false; getBoolean reads a missing key as false, as if never
         * set.
         */
        fun clearGuide() = sp.remove(KEY_HAS_GUIDE)
    }
}
