/*
 * Builds the consent text with SpanUtils: two clickable links and two buttons. Refusing goes
 * through a second dialog that is built lazily; it either shows this dialog again or reports
 * onRefuse. The listener is read only when a button is clicked, so setPrivacyListener can be
 * called at any time before the user answers. With no listener set, either answer just closes the
 * dialogs.
 */
package com.normenex.lib.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.normenex.lib.R
import com.normenex.lib.databinding.DialogAppPricacyBinding
import com.normenex.lib.databinding.DialogPrivacyConfirmAgainBinding
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.util.H5Url

/**
 * The first-run consent: the user agreement and privacy policy (each opens in AppWebActivity),
 * agree or refuse. A refusal asks once more: going back shows this dialog again, refusing again
 * reports onRefuse. Neither dialog can be dismissed otherwise (outside touch, back).
 */
class AppPrivacyDialog(private val activity: Activity) : Dialog(activity, R.style.Translucent_HALF) {

    private var listener: OnPrivacyListener? = null

    /**
     * Built on the first refusal and then reused, so every later refusal shows the same instance.
     * It is made non-cancelable too, so its two buttons are its only way out.
     */
    private val confirmAgainDialog by lazy {
        Dialog(activity, R.style.Translucent_HALF).apply {
            val binding = DialogPrivacyConfirmAgainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setCancelable(false)
            binding.negativeTextView.setOnClickListener {
                dismiss()
                listener?.onRefuse()
            }
            binding.positiveTextView.setOnClickListener {
                dismiss()
                // Shows the same outer instance again, so the user sees the consent text and
                // buttons as they were.
                this@AppPrivacyDialog.show()
            }
        }
    }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setPrivacyListener(listener: OnPrivacyListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAppPricacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appName = context.getString(R.string.app_name)
        val linkColor = ColorUtils.getColor(R.color.theme_color)
        // Without a transparent highlight, tapping a link would leave a coloured highlight over
        // the tapped text.
        binding.messageTextView.highlightColor = Color.TRANSPARENT
        // create() puts the spans on the TextView, along with what the click spans need to respond
        // to taps. The false argument draws the links without an underline.
        SpanUtils.with(binding.messageTextView)
            .append("欢迎使用$appName！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请仔细阅读")
            .append("《用户协议》").setClickSpan(linkColor, false) { AppWebActivity.openActivity(H5Url.get用户协议(), "用户协议") }
            .append("和")
            .append("《隐私政策》").setClickSpan(linkColor, false) { AppWebActivity.openActivity(H5Url.get隐私政策(), "隐私政策") }
            .append("，了解我们如何收集、使用、存储和保护您的个人信息，以及您享有的权利。")
            .appendLine()
            .append("我们只在您同意后收集为您提供招标信息查询、订阅推送等服务所必需的信息，不会向第三方出售您的个人信息。")
            .appendLine()
            .append("如您同意以上内容，请点击“同意并继续”开始使用我们的服务。")
            .create()
        binding.refuseTextView.setOnClickListener {
            // Dismissing first keeps only one of the two dialogs on screen at a time.
            dismiss()
            confirmAgainDialog.show()
        }
        binding.agreeTextView.setOnClickListener {
            // The dialog is gone before onAgree runs, so whatever the listener does next starts
            // without this dialog still showing.
            dismiss()
            listener?.onAgree()
        }
    }
}
