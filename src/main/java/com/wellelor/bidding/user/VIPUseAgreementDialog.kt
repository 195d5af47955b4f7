package com.wellelor.bidding.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.R
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.util.H5Url
import com.wellelor.bidding.databinding.DialogVipUseAgreementBinding

/**
 * Dialog asking the user to accept the VIP agreement; acceptance is kept in SPUtils preferences,
 * so the companion checks work without a dialog instance.
 */
class VIPUseAgreementDialog(context: Context) :
    Dialog(context, R.style.Translucent_HALF) {

    companion object {
        /**
         * Defaults to false when the "isAgreeVipDeal" key was never saved, so a fresh install
         * counts as not agreed.
         */
        fun isAgreeVip(): Boolean {
            return SPUtils.getInstance().getBoolean("isAgreeVipDeal", false)
        }

        /**
         * Nothing here resets this flag, so agreement persists across launches.
         */
        fun saveAgree() {
            SPUtils.getInstance().put("isAgreeVipDeal", true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogVipUseAgreementBinding.inflate(layoutInflater)
        binding.apply {
            // Opens the agreement page while leaving this dialog open.
            agreementTextView.setOnClickListener {
                AppWebActivity.openActivity(H5Url.VIP服务协议, "《VIP会员协议》")
            }
            cancelButton.setOnClickListener {
                // Cancel leaves the flag unsaved, so isAgreeVip stays false.
                dismiss()
            }
            agreeButton.setOnClickListener {
                // Saves before dismissing, so isAgreeVip returns true from then on.
                saveAgree()
                dismiss()
            }
        }
        setContentView(binding.root)
    }
}
