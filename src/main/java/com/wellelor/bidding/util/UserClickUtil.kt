/*
 * Decides whether a user action may go ahead. It returns true to allow it, or false after sending
 * the user to recharge, showing the VIP agreement dialog or posting a logout event. The "onceVip"
 * source skips every check. With isOpenGuidePay set, the payment and agreement checks come before
 * the login check. Without it, login is checked first and the agreement is never checked.
 */
package com.wellelor.bidding.util

import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.event.LogoutEvent
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.user.VIPUseAgreementDialog
import org.greenrobot.eventbus.EventBus

object UserClickUtil {
    fun checkLimit(source: String): Boolean {
        if(source=="onceVip"){
            return true
        }
        return when {
            // Example: with guide-pay and pay both on, a logged-out non-VIP user is sent to
            // recharge, not to login.
            UserInfoManager.isOpenGuidePay -> {
                if (UserInfoManager.isOpenPay) {
                    if (!UserInfoManager.isVip()) {
                        CommonRechargeActivity.openActivity(
                            source,
                            RechargeActivity::class.java
                        )
                        return false
                    } else {
                        if (!VIPUseAgreementDialog.isAgreeVip()) {
                            VIPUseAgreementDialog(ActivityUtils.getTopActivity()).show()
                            return false
                        }
                    }
                }
                if (!UserInfoManager.isLogin()) {
                    EventBus.getDefault().post(LogoutEvent())
                    return false
                }
                true
            }
            else -> {
                // A logged-out user never reaches the payment check on this path.
                if (!UserInfoManager.isLogin()) {
                    EventBus.getDefault().post(LogoutEvent())
                    return false
                }
                if (UserInfoManager.isOpenPay && !UserInfoManager.isVip()) {
                    CommonRechargeActivity.openActivity(
                        source,
                        RechargeActivity::class.java
                    )
                    return false
                }
                true
            }
        }
    }

}
