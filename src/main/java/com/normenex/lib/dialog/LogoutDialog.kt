package com.normenex.lib.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.normenex.lib.R
import com.normenex.lib.databinding.DialogLogoutBinding

/**
 * Asks to confirm closing the account. Confirm (R.id.confirm_button) goes to [listener] and closes
 * the dialog; cancel only closes it.
 */
class LogoutDialog(context: Activity, private val listener: View.OnClickListener) :
    Dialog(context, R.style.Translucent_HALF) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Closed first; the listener then gets the confirm button as its view and may open
            // what it likes.
            dismiss()
            listener.onClick(it)
        }
    }
}
