/*
 * Loading dialog whose tip text can be set before or after the dialog is built. setTips stores the
 * text and updates the TextView when one exists, and onCreateDialog applies the stored text when
 * it builds the view. Touches outside do not close it, and failures while showing are swallowed.
 */
package com.normenex.lib.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.normenex.lib.R

/**
 *         desc   :对话框
 */
class LoadingDialogFragment : DialogFragment() {

    private var tips: String? = null
    var tipTextView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Translucent_NoTitle_Dialog)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        tipTextView = dialog.findViewById(R.id.loading_message_textView)
        val tips = getTips()
        // With null or empty tips the text view keeps the visibility the layout gives it.
        if (!tips.isNullOrEmpty()) {
            tipTextView!!.visibility = View.VISIBLE
            tipTextView!!.text = tips
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun setTips(tips: String?) {
        this.tips = tips
        tipTextView?.run {
            if (!tips.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = tips
            } else {
                visibility = View.GONE
            }
        }

    }

    fun getTips() = tips

    /**
     * Showing commits a transaction, which throws after state is saved; such failures are dropped
     * here.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: Exception) {
        }

    }
}
