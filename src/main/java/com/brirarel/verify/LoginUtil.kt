/*
 * Starts login through UVerifyUtils from the top activity, showing its loading indicator first
 * only when UVerifyUtils.isAvailable() is false, and dismissing it in the login callback.
 */
package com.brirarel.verify

import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity

object LoginUtil {
    fun startLogin() {
        val activity = ActivityUtils.getTopActivity()
        if (!UVerifyUtils.isAvailable()) {
            try {
                if (activity is BaseActivity<*, *>) {
                    activity.showLoading()
                }
            } catch (e: Exception) {
            }
        }
        // The callback calls dismissLoading even when no loading was shown; exceptions from either
        // call are caught and ignored.
        UVerifyUtils.login(activity) {
            try {
                if (activity is BaseActivity<*, *>) {
                    activity.dismissLoading()
                }
            } catch (e: Exception) {
            }
        }
    }
}
