/*
 * Plays a 3.6-second progress run that shows three step texts as it goes. When the run ends, it
 * swaps in a success animation, and the end of that animation opens the report for bidId. A back
 * press stops the run and leaves the guide instead, going to the recharge page or to home.
 * openActivity passes bidId under the same key that initView reads.
 */
package com.wellelor.bidding.guideb

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.ActivityGuideReportCreatingBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.GuideRechargeActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GuideReportCreatingActivity : BaseActivity<BaseViewModel, ActivityGuideReportCreatingBinding>() {
    /**
     * Stays 0 when the intent has no bidId extra.
     */
    private var bidId = 0L
    /**
     * Runs from 0 to 360. The value drives both the ring progress and the percent text.
     */
    private val radianAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserBehaviorUtil.postToService(StatEvent.商机报告生成中)

        bidId = intent.getLongExtra("bidId", bidId)
        radianAnimator.addUpdateListener {
            val radian = it.animatedValue as Float
            // The steps appear at 118.8, 241.2 and 356.4, which is a third, two thirds and 99
            // percent of the circle. Each check stays true from then on, so later updates set the
            // same visibility again.
            if (radian >= (360f * .33f)) {
                mDatabind.progressTextView1.visibility = View.VISIBLE
            }

            if (radian >= (360f * .67f)) {
                mDatabind.progressTextView2.visibility = View.VISIBLE
            }

            if (radian >= (360f * .99f)) {
                mDatabind.progressTextView3.visibility = View.VISIBLE
            }

            mDatabind.createProgressBar.setCurrentProgress(radian)
            // Truncates, so 180 shows "50" and the last value, 360, shows "100".
            mDatabind.progressTextView.text = (radian / 360 * 100).toInt().toString()
        }
        radianAnimator.duration = 3600
        radianAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Back press removes this listener before its cancel, so only a full run gets here.
            override fun onAnimationEnd(animation: Animator) {
                // Posts the success view to the UI thread before it touches the layout.
                runOnUiThread {
                    showCreateSuccess()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        radianAnimator.start()
    }

    fun showCreateSuccess() {
        mDatabind.titleTextView.text = "您的报告已生成完毕"
        mDatabind.stepLayout.visibility = View.INVISIBLE
        // Clears the progress content so that only the success animation fills loadingLayout.
        mDatabind.loadingLayout.removeAllViews()
        LottieAnimationView(this).apply {
            setAnimation("引导页加载成功动画.json")
            addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Opens the report only after the success animation has played to its end, and
                    // then closes this screen.
                    GuideBiddingReportActivity.openActivity(bidId)
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            playAnimation()
        }.let {
            mDatabind.loadingLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun startFromGuide() {
        UserBehaviorUtil.postToService(StatEvent.生成计划等待)
        // This screen is the newest at this point, so it is the only one left. It finishes after
        // the next screen has been started.
        ActivityUtils.finishAllActivitiesExceptNewest()
        // When guide payment is on, the user is sent to the recharge page with the "bootpage"
        // source. Otherwise the user goes straight to home.
        if (UserInfoManager.isOpenGuidePay) {
            CommonRechargeActivity.openActivity("bootpage",
                    GuideRechargeActivity::class.java)
        } else {
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        finish()
    }

    override fun onBackPressed() {
        // Cancelled first so the progress run stops before leaving; its end must not show success.
        radianAnimator.removeAllListeners()
        radianAnimator.cancel()
        startFromGuide()
    }

    companion object {
        /**
         * Starts this screen with bidId in its extras, where initView reads it under the key
         * "bidId".
         */
        fun openActivity(bidId: Long) {
            ActivityUtils.startActivity(bundleOf("bidId" to bidId),
                GuideReportCreatingActivity::class.java)
        }
    }

    override fun createObserver() {
    }
}
