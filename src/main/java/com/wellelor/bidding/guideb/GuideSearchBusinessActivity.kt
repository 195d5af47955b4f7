/*
 * Plays a 3.6-second progress animation while the guide answers are uploaded through the view
 * model, then moves on once both have finished. The animation's end listener sets isAnimationEnd
 * and the upload observer sets isUploadEnd. Each of them then calls endToRecharge, which acts only
 * when both flags are set, so whichever finishes second drives navigation. Three checkbox
 * animations run alongside, ticking at one, two and three thirds of the progress duration.
 */
package com.wellelor.bidding.guideb

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.ActivityGuideSearchBusinessBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.GuideBetterRechargeActivity
import com.wellelor.bidding.user.UserViewModel
import kotlin.random.Random
import kotlin.ranges.IntRange
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 搜索商机动画
 */
class GuideSearchBusinessActivity : BaseActivity<UserViewModel, ActivityGuideSearchBusinessBinding>() {

    /**
     * Set on the UI thread when the progress animation ends; together with isUploadEnd it gates
     * endToRecharge.
     */
    private var isAnimationEnd = false
    private var isUploadEnd = false
    /**
     * Progress duration in ms; the checkbox timings are fractions of it.
     */
    private val animationDuration = 3600L
    private var progressAnimator: ValueAnimator? = null

    override fun createObserver() {
        mViewModel.updateInfoResult.observe(this) {
            // Any result, success or failure, counts as the upload being done.
            isUploadEnd = true
            // Guide data is saved to the user only on success; on failure the flow still moves
            // on without it. The result list is preloaded either way, as the flow may end on it.
            if (it is ResultState.Success) {
                GuideDataUtil.saveData2User()
                GuideSearchResultActivity.preloadData()
                GuideDataUtil.clear()
                SplashViewModel.saveHasGuide()
            } else {
                GuideSearchResultActivity.preloadData()
            }
            endToRecharge()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserBehaviorUtil.postToService(StatEvent.搜索商机等待)
        // The animation starts before the upload request, so both run at once and neither waits
        // for the other.
        startProgress()
        mViewModel.updateUserInfo(GuideDataUtil.getData())
    }

    private fun endToRecharge() {
        // Runs only for the second of the two callers to finish; the first returns here and does
        // nothing.
        if (isAnimationEnd && isUploadEnd) {
            // Marked again here so the guide counts as seen even when the upload failed and the
            // success branch did not run.
            SplashViewModel.saveHasGuide()
            // The config is expected as a map whose "value" entry is a list. If that list holds
            // the string "data", the result screen opens and payment is skipped; any other shape,
            // or a missing config, falls through to the payment check.
            val guideConfig = UserInfoManager.getInitConfig<Map<String, Any?>>("client.guide.config")
            if (guideConfig is Map<*, *>) {
                val data = guideConfig["value"]
                if (data is List<*> && data.contains("data")) {
                    // 展示搜索结果
                    ActivityUtils.startActivity(GuideSearchResultActivity::class.java)
                    finish()
                    return
                }
            }
            if (UserInfoManager.isOpenGuidePay) {
                // With guide pay on, the recharge screen opens tagged "bootpage" and is given
                // GuideBetterRechargeActivity when better pay is on, GuideSearchResultActivity
                // otherwise; with guide pay off, home opens.
                CommonRechargeActivity.openActivity(
                    "bootpage",
                    if (UserInfoManager.isOpenBetterPay) {
                        GuideBetterRechargeActivity::class.java
                    } else {
                        GuideSearchResultActivity::class.java
                    })
            } else {
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // The progress must not end later and open the next screen over home.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }

    private fun startProgress() {
        mDatabind.guideProgressBar.max = 100

        // 创建属性动画
        val animator = ValueAnimator.ofInt(0, 100).also { progressAnimator = it }
        animator.duration = animationDuration
        // Decelerating, so the bar climbs fast at first and slows toward 100%.
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            runOnUiThread {
                val progress = valueAnimator.animatedValue as Int
                // 更新进度条的值
                mDatabind.guideProgressBar.progress = progress
                // 更新中间的文字
                mDatabind.progressTextView.text = String.format("%d%%", progress)
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                runOnUiThread {
                    isAnimationEnd = true
                    endToRecharge()
                    // If the upload was already done, endToRecharge has finished the screen by
                    // now; otherwise a loader covers the full bar until the observer fires.
                    if (!isUploadEnd) {
                        showLoading()
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.start()
        // Ticks at 1200, 2400 and 3600 ms (3600 / 3 and 3600 / 3 * 2 in integer math), so the last
        // box ticks together with the full bar.
        randomText(mDatabind.searchCheckBox1, "正在为你匹配行业标讯", animationDuration / 3, 3000..7000)
        randomText(mDatabind.searchCheckBox2, "正在为你收集行业人脉", animationDuration / 3 * 2, 500..1000)
        randomText(mDatabind.searchCheckBox3, "正在为你收集历史招投标记录", animationDuration, 200..700)
    }

    private fun randomText(checkBox: CheckBox, text: String, duration: Long, range: IntRange) {
        // A single-value animator used only as a per-frame timer: each update rolls a new number,
        // so the count flickers until the end, when the box is ticked.
        val animator = ValueAnimator.ofInt(100)
        animator.duration = duration
        animator.addUpdateListener { valueAnimator ->
            runOnUiThread {
                checkBox.text = SpanUtils().apply {
                    append(text)
                    // nextInt excludes the upper bound, so 3000..7000 gives 3000 to 6999; the
                    // colour set after the number applies to it, and "条" follows uncoloured.
                    append(Random.nextInt(range.first, range.last).toString())
                    setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                    append("条")
                }.create()
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                checkBox.isChecked = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

}
