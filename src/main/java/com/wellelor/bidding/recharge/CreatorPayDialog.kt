/*
 * Dialog form of the same pay screen. It inflates the shared pay layout and stretches its window
 * to match the parent. A pay tap goes to the caller's onPay callback instead of creating an order
 * here. Closing only dismisses the dialog and posts no event, and the pay button pulses as it does
 * on the activity.
 */
package com.wellelor.bidding.recharge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import com.normenex.lib.R
import com.wellelor.bidding.databinding.DialogCreatorPayBinding

class CreatorPayDialog(context: Context, private val onPay: () -> Unit) :
    Dialog(context, R.style.Translucent_HALF) {

    private lateinit var mDataBinding: DialogCreatorPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DialogCreatorPayBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)

        window?.let { window ->
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }

        mDataBinding.closeImageView.setOnClickListener {
            dismiss()
        }

        // The dialog stays open after a pay tap. Only the close button here dismisses it.
        mDataBinding.payImageView.setOnClickListener {
            onPay.invoke()
        }

        AnimationUtils.loadAnimation(context, R.anim.user_wechat_scale)
            .apply {
                interpolator = DecelerateInterpolator()
                repeatCount = Animation.INFINITE
            }
            .apply {
                mDataBinding.payImageView.startAnimation(this)
            }
    }
}
