/*
 * Full-screen translucent dialog that shows a coupon over a background that spins continuously.
 * Tapping receiveView records the receipt through UserRechargeViewModel and then runs a chain of
 * animations linked by listeners: scaleIntroView shrinks the loading view, then
 * showReceiveAnimation shrinks the coupon and flies it toward the left edge near useLocationY.
 * When that ends, onReceive is called and the dialog dismisses itself.
 */
package com.wellelor.bidding.recharge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.wellelor.bidding.databinding.DialogRechargeCouponBinding

/**
 * useLocationY is a window y coordinate that the coupon flies toward, adjusted in
 * showReceiveAnimation.
 */
class RechargeCouponDialog(
    context: Context,
    private val useLocationY: Float,
    private val onReceive: () -> Unit
) : Dialog(context, R.style.Translucent_HALF) {

    /**
     * Assigned in onCreate, which runs before any click listener can fire, so the animation
     * methods always find it set.
     */
    private lateinit var mDatabind: DialogRechargeCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DialogRechargeCouponBinding.inflate(layoutInflater)
        setContentView(mDatabind.root)
        // MATCH_PARENT on both axes, so the dialog window fills the screen.
        window?.apply {
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        mDatabind.receiveView.setOnClickListener {
            // Revealed at tap time, so it is visible and laid out before its window position is
            // read after the 300 ms shrink.
            mDatabind.receiveCouponImageView.isVisible = true
            // The receipt is saved before any animation starts, so it does not depend on the
            // animations finishing.
            UserRechargeViewModel.saveReceive()
            scaleIntroView()
        }

        // Pivots at the view's own centre, 0.5 of its width and height.
        val rota= RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f)
        rota.interpolator = LinearInterpolator()
        rota.duration = 3600

        // Repeats forever, one full turn every 3.6 seconds.
        rota.repeatCount = Animation.INFINITE
        rota.repeatMode = Animation.RESTART
        mDatabind.bgImageView.startAnimation(rota)
    }

    private fun scaleIntroView() {
        // Shrinks from full size to nothing around the centre over 300 ms.
        val anim= ScaleAnimation(1f, 0f, 1f, 0f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f)
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) = Unit
            override fun onAnimationRepeat(p0: Animation?) = Unit

            override fun onAnimationEnd(p0: Animation?) {
                // Without fillAfter the view would jump back to full size, so it is hidden once
                // the shrink ends.
                mDatabind.loadingImageView.isGone = true
                showReceiveAnimation()
            }
        })
        mDatabind.loadingImageView.startAnimation(anim)
    }

    private fun showReceiveAnimation() {
        // Window coordinates, the same frame used by useLocationY in the offset below.
        val location = IntArray(2)
        mDatabind.receiveCouponImageView.getLocationInWindow(location)

        // true makes both animations share the set's interpolator.
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(1f, 0.0f, 1f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        //缩放动画
        animationSet.addAnimation(scaleAnimation)

        //计算移动到目标位置的偏移
        val enddx = -location[0].toFloat()
        // E.g. location y 800, useLocationY 300, status bar 72 px and 50dp = 150 px give 300 - 800
        // - 72 - 150 = -722, so the view moves 722 px up, while enddx moves its left edge to x =
        // 0.
        val enddy = useLocationY - location[1] - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(50f)

        val transAnimation = TranslateAnimation(0f,enddx,0f,enddy)
        //移动动画
        animationSet.addAnimation(transAnimation)

        //设置整体
        animationSet.duration = 1000 //设置整体的时间
        // Keeps the shrunk, moved state until the end listener hides the view.
        animationSet.fillAfter = true //动画结束后保持状态

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) = Unit
            override fun onAnimationRepeat(p0: Animation?) = Unit

            override fun onAnimationEnd(p0: Animation?) {
                // The view is hidden first, then onReceive is called before the dialog is
                // dismissed.
                mDatabind.receiveCouponImageView.isGone = true
                onReceive()
                dismiss()
            }

        })

        mDatabind.receiveCouponImageView.startAnimation(animationSet)
    }

}
