/*
 * Plays a looping radar animation while the collected guide data is uploaded, then moves on once
 * an animation pass and the upload have both finished. The upload observer and the animation end
 * callback each set their own flag and call endToRecharge, which acts only when both flags are
 * set. The next screen is the data completion page when the init config lists "data", otherwise a
 * recharge page or the home page.
 */
package com.wellelor.bidding.guide

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.load
import com.wellelor.bidding.databinding.ActivityGuideConfirmBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.GuideBetterRechargeActivity
import com.wellelor.bidding.recharge.GuideJYRechargeActivity
import com.wellelor.bidding.user.UserViewModel
import me.hgj.jetpackmvvm.state.ResultState
import org.libpag.PAGView

class GuideConfirmActivity : BaseActivity<UserViewModel, ActivityGuideConfirmBinding>() {


    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun createObserver() {
        // Any result, success or not, ends the wait; only a success copies the guide data into the
        // user record and then clears it.
        mViewModel.updateInfoResult.observe(this) {
            isUploadEnd = true
            when (it) {
                is ResultState.Success -> {
                    GuideDataUtil.saveData2User()
                    GuideDataUtil.clear()
                }
            }
            endToRecharge()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserBehaviorUtil.postToService(StatEvent.生成计划等待)
        mDatabind.guideImageView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {}
            // If the upload is still pending when a pass ends, the animation starts again so the
            // wait keeps looping.
            override fun onAnimationEnd(pagView: PAGView?) {
                runOnUiThread {
                    isAnimationEnd = true
                    endToRecharge()
                    if (!isUploadEnd) {
                        mDatabind.guideImageView.play()
                    }
                }
            }

            override fun onAnimationCancel(pagView: PAGView?) {}
            override fun onAnimationRepeat(pagView: PAGView?) {}
            override fun onAnimationUpdate(pagView: PAGView) {
                runOnUiThread {
                    // The bar follows the current frame, and the label turns it into a percentage
                    // of the bar's max, so frame 45 of max 90 shows 50%.
                    mDatabind.searchProgressBar.progress = pagView.currentFrame().toInt()
                    mDatabind.progressTextView.text = String.format("%d%%", (pagView.currentFrame().toFloat() / mDatabind.searchProgressBar.max * 100).toInt())
                }
            }
        })
        mViewModel.updateUserInfo(GuideDataUtil.getData())
    }

    override fun onResume() {
        super.onResume()
        // Loads and starts the animation only when it is not already playing, so coming back to
        // the screen does not restart a running pass.
        if (!mDatabind.guideImageView.isPlaying) {
            mDatabind.guideImageView.load("雷达扫圈.pag", 1)
            mDatabind.guideImageView.play()
        }
    }

    private var isAnimationEnd = false
    private var isUploadEnd = false

    private fun endToRecharge() {
        // Both flags must be true; the second caller is the one that leaves this screen, once.
        if (isAnimationEnd && isUploadEnd && !isFinishing) {
            // The guide is marked as done before any navigation, whichever screen comes next.
            SplashViewModel.saveHasGuide()
            val guideConfig = UserInfoManager.getInitConfig("client.guide.config")
            // The data completion screen opens only when the config is a map whose value list
            // contains "data"; any other shape falls through to the payment check.
            if (guideConfig is Map<*, *>) {
                val value = guideConfig["value"]
                if (value is List<*> && value.contains("data")) {
                    //完善资料
                    ActivityUtils.startActivity(GuideDataActivity::class.java)
                    finish()
                    return
                }
            }
            if (UserInfoManager.isOpenGuidePay) {
                // Guide payment opens one of two recharge screens, chosen by isOpenBetterPay, with
                // bootpage as the source.
                val guideRechargeCls = if (UserInfoManager.isOpenBetterPay) {
                    //智能支付
                    GuideBetterRechargeActivity::class.java
                } else {
                    //聚元支付
                    GuideJYRechargeActivity::class.java
                }
                CommonRechargeActivity.openActivity(from = "bootpage", rechargeActivity = guideRechargeCls)
            } else {
                //非引导购买直接进入首页
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        //不允许退出，只允许进入首页
        mDatabind.guideImageView.stop()
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }
}
