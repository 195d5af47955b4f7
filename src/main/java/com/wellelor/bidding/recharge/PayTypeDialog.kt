/*
 * A bottom dialog that offers payment methods. Tapping the WeChat or Alipay image passes "weixin"
 * or "alipay" to onType. Only the close image dismisses the dialog here, so it stays open after a
 * choice unless the callback closes it.
 */
package com.wellelor.bidding.recharge

import android.content.Context
import android.os.Bundle
import com.normenex.lib.dialog.ZZBottomDialog
import com.wellelor.bidding.databinding.DialogPayTypeBinding

class PayTypeDialog(
    context: Context,
    private val onType: (String) -> Unit
) : ZZBottomDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are attached in onCreate, so they exist only once the dialog has been
        // created and shown.
        val databind = DialogPayTypeBinding.inflate(layoutInflater).apply {
            closeImageView.setOnClickListener {
                dismiss()
            }
            wechatImageView.setOnClickListener {
                onType("weixin")
            }
            alipayImageView.setOnClickListener {
                onType("alipay")
            }
        }
        setView(databind.root)
    }
}
