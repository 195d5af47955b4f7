/*
 * Acts as the launch screen. It waits for privacy consent, either already stored or given in a
 * dialog, and then runs doSomethingAfterAgree, which sets up the SDKs, records the login state and
 * requests the init config. When the config result arrives, the observer either opens HomeActivity
 * or shows a four-page image banner whose buttons open a guide screen picked by startToGuide. The
 * activity finishes itself when it is brought to front, when the user refuses consent, presses
 * back, opens home or a guide, or when a UserLoginChangedEvent arrives.
 */
package com.wellelor.bidding.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.dialog.AppPrivacyDialog
import com.normenex.lib.dialog.OnPrivacyListener
import com.normenex.lib.event.UserLoginChangedEvent
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.ThirdInitUtil
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.brirarel.verify.UVerifyUtils
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivitySplashBinding
import com.wellelor.bidding.guide.GuideFirstActivity
import com.wellelor.bidding.guideb.GuideFirstBActivity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.util.SelfAppUseUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 启动页
  class StartActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Holds the login state from before the config request; the observer pre-logins again only if
     * the user was logged in then but is not when the config arrives.
     */
    private var isDefaultLogin = false

    /**
     * Lazy, so the dialog is built only when consent is missing.
     */
    private val appPrivacyDialog by lazy {
        AppPrivacyDialog(this).apply {
            setPrivacyListener(object : OnPrivacyListener {
                override fun onRefuse() {
                    finish()
                }

                override fun onAgree() {
                    mViewModel.agreePrivacy()
                    // runOnUiThread runs the block at once on the main thread and posts it
                    // otherwise, so the setup and the later banner work stay on the UI thread.
                    runOnUiThread {
                        doSomethingAfterAgree()
                    }
                }
            })
        }
    }

    override fun createObserver() {
        // The emitted value is ignored; each result starts the routing below.
        mViewModel.initConfigResult.observe(this) {
            SelfAppUseUtil.init()
            if (SplashViewModel.isGuide()) {
                initAndStartToMain()
            } else {
                UserBehaviorUtil.postToService(StatEvent.立即体验)
                if (isDefaultLogin && !UserInfoManager.isLogin())
                    UVerifyUtils.preLogin()
                showGuideLayout()
            }
        }
    }

    private fun showGuideLayout() {
        BarUtils.setStatusBarLightMode(this, false)
        mDatabind.contentLayout.visibility = View.VISIBLE

        // The banner may loop, so the pager position is mapped to the real image index before it
        // reaches the indicator.
        mDatabind.guideBanner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val realPosition =
                    BannerUtils.getRealPosition(
                        mDatabind.guideBanner.isInfiniteLoop,
                        position,
                        mDatabind.guideBanner.realCount
                    )
                mDatabind.guideIndicator.onPageScrolled(
                    realPosition, positionOffset, positionOffsetPixels
                )
            }
        })
        // The count must match the four images in the list below.
        mDatabind.guideIndicator.setUp(4)
        val list = listOf(
            R.mipmap.bg_start_banner_1,
            R.mipmap.bg_start_banner_2,
            R.mipmap.bg_start_banner_3,
            R.mipmap.bg_start_banner_4
        )
        mDatabind.guideBanner.setAdapter(object : BannerImageAdapter<Int>(list) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.imageView.setImageResource(data)
            }
        })

        mDatabind.confirmButton.setOnClickListener {
            startToGuide()
            finish()
        }
        // Skip differs from the confirm button only by the stat event it sends.
        mDatabind.skipTextView.setOnClickListener {
            UserBehaviorUtil.postToService(StatEvent.登录跳过)
            startToGuide()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This flag is set when an existing task is brought forward rather than started fresh. The
        // splash then closes at once and skips event registration and consent handling.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        // Needed for onLoginSuccess; onDestroy unregisters.
        registerEvent()

        if (SplashViewModel.isAgreePrivacy()) {
            doSomethingAfterAgree()
        } else {
            showAgreementDialog()
        }

        // Back always closes the splash instead of going to a previous screen.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    /**
     * Runs only after consent, from initView or the dialog. The config request is sent last, so
     * isDefaultLogin is already set when the observer reads it.
     */
    fun doSomethingAfterAgree() {
        UVerifyUtils.init(false)
        ThirdInitUtil.init(application)
        isDefaultLogin = UserInfoManager.isLogin()
        if (!isDefaultLogin)
            UVerifyUtils.preLogin()
        mViewModel.getInitConfig(application, "")
    }

    private fun initAndStartToMain() {
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }

    private fun showAgreementDialog() {
        appPrivacyDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    /**
     * Any login change closes the splash, whatever screen it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: UserLoginChangedEvent) {
        finish()
    }

    companion object {
        fun startToGuide() {
            // Config key "plan" or "plan2" opens the first guide; any other key, or a config that
            // is absent or not a map, opens the B guide.
            UserInfoManager.getInitConfig("client.guide.config").let {
                if (it is Map<*, *>) {
                    when (it["key"]) {
                        "plan", "plan2" -> ActivityUtils.startActivity(GuideFirstActivity::class.java)
                        else -> ActivityUtils.startActivity(GuideFirstBActivity::class.java)
                    }
                } else {
                    ActivityUtils.startActivity(GuideFirstBActivity::class.java)
                }
            }
        }
    }

}
