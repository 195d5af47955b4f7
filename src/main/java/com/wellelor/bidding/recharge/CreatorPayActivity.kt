/*
 * Full-screen payment page for a single product whose id and price come from the init config.
 * Tapping pay creates an order through the base recharge activity. Closing the page, or a
 * successful payment, posts PayEndEvent, which makes CreatorApplyActivity finish. The pay button
 * pulses with an endlessly repeating scale animation.
 */
package com.wellelor.bidding.recharge

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import com.blankj.utilcode.util.ScreenUtils
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.DialogCreatorPayBinding
import com.wellelor.bidding.home.HomeActivity

import org.greenrobot.eventbus.EventBus

class CreatorPayActivity :
    CommonRechargeActivity<UserRechargeViewModel, DialogCreatorPayBinding>() {

    override fun getHomeActivityClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun onBeforeInit() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The window is sized to the screen's width and height so that the page covers the whole
        // screen.
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight()
        window.attributes = lp
        mDatabind.closeImageView.setOnClickListener {
            EventBus.getDefault().post(PayEndEvent())
            finish()
        }

        mDatabind.payImageView.setOnClickListener {
            // No order is created when this config key is absent. The value is read as a map with
            // goods_id and goods_price entries. The payment channel is fixed to weixin, and source
            // comes from the base class.
            UserInfoManager.getInitConfig("client.float.goods.create")?.let {
                it as Map<*, *>
                createOrder(
                    it["goods_id"].toString(),
                    "weixin",
                    it["goods_price"].toString(),
                    source
                )
            }
        }

        AnimationUtils.loadAnimation(this, com.normenex.lib.R.anim.user_wechat_scale)
            .apply {
                interpolator = DecelerateInterpolator()
                repeatCount = Animation.INFINITE
            }
            .apply {
                mDatabind.payImageView.startAnimation(this)
            }
    }

    override fun createObserver() {
    }

    // 充值成功后
    override fun paySuccess() {
        super.paySuccess()
        // Posted after the base handling so that the apply page closes as well.
        EventBus.getDefault().post(PayEndEvent())
    }
}
