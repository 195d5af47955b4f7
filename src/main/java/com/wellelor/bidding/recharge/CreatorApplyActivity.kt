/*
 * Plays a timed application progress, then marks the user as applied and opens the payment page. A
 * ValueAnimator drives the progress bar and percentage. When it ends, the view model is asked to
 * update the user info, a local flag is saved and CreatorPayActivity starts. A successful update
 * posts a user info refresh event, and a PayEndEvent from the payment page closes this one.
 * isApplied treats the user as applied if either the user info or the local flag says so.
 */
package com.wellelor.bidding.recharge

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.ActivityCreatorApplyBinding

import me.hgj.jetpackmvvm.state.ResultState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CreatorApplyActivity : BaseActivity<UserRechargeViewModel, ActivityCreatorApplyBinding>() {

    /**
     * Counts linearly from 30 to 3600 over 3.6 seconds, once. 3600 matches the progress bar's max,
     * so the bar ends full.
     */
    private val mAnimator = ValueAnimator.ofInt(30, 3600
    ).apply {
        duration = 3600L
        interpolator = null
        repeatCount = 0
    }

    override fun createObserver() {
        mViewModel.updateInfoResult.observe(this) {
            if (it is ResultState.Success) {
                EventBus.getDefault().post(UserInfoRefreshEvent())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy so that onPayEnd can receive PayEndEvent
        // while the page is alive.
        EventBus.getDefault().register(this)

        mDatabind.loadingImageView.setImageDrawable(CreatorProgressDrawable().apply {
            setColor(ColorUtils.getColor(R.color.deep_theme_color))
            start()
        })

        mDatabind.applyProgress.max = 3600

        mAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            mDatabind.applyProgress.progress = value
            // Integer division by 36 maps the value onto 0 to 100 percent. The start value 30
            // shows as 0%, 1800 as 50% and 3600 as 100%.
            mDatabind.progressTextView.text = "${value / 36}%"
        }

        mAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                mViewModel.updateUserInfo(mapOf("isApplied" to true))

                // The local flag is saved right away, without waiting for the update result, so
                // isApplied returns true even before the server confirms.
                saveIsApplied()

                ActivityUtils.startActivity(CreatorPayActivity::class.java)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        mAnimator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A page left before the progress ends neither applies nor opens payment; the spinner stops.
        mAnimator.removeAllListeners()
        mAnimator.cancel()
        (mDatabind.loadingImageView.drawable as CreatorProgressDrawable).stop()
    }

    @Subscribe
    fun onPayEnd(event: PayEndEvent) {
        finish()
    }

    companion object {
        private const val KEY_APPLY = "userHasApplied"
        fun isApplied(): Boolean {
            // Missing user info counts as not applied. Either source being true is enough.
            val hasApplied = UserInfoManager.getUserInfo()?.isApplied ?: false
            return hasApplied || isSaveApplied()
        }

        private fun saveIsApplied() {
            SPUtils.getInstance().put(KEY_APPLY, true)
        }

        private fun isSaveApplied(): Boolean {
            // An absent key reads as false, so a fresh install starts as not applied.
            return SPUtils.getInstance().getBoolean(KEY_APPLY)
        }
    }
}
