/*
 * Runs a progress animation of about 3.6 seconds while the view model sends the collected guide
 * data to the server, and leaves the screen only once both have finished. The two flags are shared
 * by the reply observer and the animator listener, so whichever of the two finishes second calls
 * startFromGuide. A successful reply also saves the guide data to the user and clears it. Pressing
 * back skips the wait and navigates at once.
 */
package com.wellelor.bidding.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.ActivityPlanCreatingBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.GuideRechargeActivity
import com.wellelor.bidding.user.UserViewModel
import me.hgj.jetpackmvvm.state.ResultState

class PlanCreatingActivity : BaseActivity<UserViewModel, ActivityPlanCreatingBinding>() {

    /**
     * Set by onAnimationEnd, so a reply that arrives after the animation navigates straight away.
     */
    private var animationEnd = false
    /**
     * Set on any reply, failed or not, which also stops onResume from sending the request again.
     */
    private var serverSuccess = false

    /**
     * Animates from 0 to 360, the value the progress bar takes, and the text derives a percentage
     * from it.
     */
    private val radianAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f)
    }

    override fun createObserver() {
        mViewModel.updateInfoResult.observe(this) {
            // Every result state sets this flag, so an error reply also lets the screen move on,
            // just without saving the data.
            serverSuccess = true
            if (it is ResultState.Success) {
                GuideDataUtil.saveData2User()
                GuideDataUtil.clear()
            }
            if (animationEnd) {
                startFromGuide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request is sent on every resume until some reply has arrived.
        if (!serverSuccess) {
            mViewModel.updateUserInfo(GuideDataUtil.getData())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        radianAnimator.addUpdateListener {
            // For example, 180 gives (180 / 360 * 100).toInt() = 50, shown as "50". Once the
            // animator stops at 360 no further updates fire, so a late reply leaves "99" on screen
            // until navigation.
            val progress = it.animatedValue as Float
            mDatabind.createProgressBar.setCurrentProgress(progress)
            // Hold at 99 until the server has answered
            val progressText = if (!serverSuccess && progress >= 360) {
                "99"
            } else {
                (progress / 360 * 100).toInt().toString()
            }
            mDatabind.progressTextView.text = progressText
        }
        // At 3600 ms the bar advances about one unit every 10 ms.
        radianAnimator.duration = 3600
        radianAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationEnd = true
                if (serverSuccess) {
                    // When the reply came first, the screen leaves 300 ms after the bar fills.
                    ThreadUtils.runOnUiThreadDelayed({ startFromGuide() }, 300)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        radianAnimator.start()
    }

    /**
     * Marks the guide as seen and posts a stat event. It then finishes the other activities and
     * opens either the guide recharge screen with "bootpage" or HomeActivity, depending on
     * UserInfoManager.isOpenGuidePay. Finally it finishes this activity.
     */
    private fun startFromGuide() {
        SplashViewModel.saveHasGuide()
        UserBehaviorUtil.postToService(StatEvent.生成计划等待)
        ActivityUtils.finishAllActivitiesExceptNewest()
        if (UserInfoManager.isOpenGuidePay) {
            CommonRechargeActivity.openActivity("bootpage", GuideRechargeActivity::class.java)
        } else {
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        finish()
    }

    override fun onBackPressed() {
        // cancel() also ends the animation; without its listeners the end neither navigates again
        // nor lets a later reply do so.
        radianAnimator.removeAllListeners()
        radianAnimator.cancel()
        startFromGuide()
    }
}
