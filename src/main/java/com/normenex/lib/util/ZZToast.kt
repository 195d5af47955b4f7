/*
 * Shows a toast with a custom icon-and-text view, built fresh from the application context on
 * every call.
 */
package com.normenex.lib.util

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.normenex.lib.R

/** A short toast in the middle of the screen, its icon telling information, success or failure. */
object ZZToast {
    fun showInfo(message: String) = show(message, R.mipmap.qmui_tips_info)

    fun showOk(message: String) = show(message, R.mipmap.qmui_tips_done)

    fun showError(message: String) = show(message, R.mipmap.qmui_tips_error)

    /**
     * Each call can come from any thread, because the view work is handed to the main thread.
     */
    private fun show(message: String, @DrawableRes icon: Int) = ThreadUtils.runOnUiThread {
        val app = Utils.getApp()
        // With no parent, the root's layout params are dropped and the toast sizes the view
        // itself.
        val view = LayoutInflater.from(app).inflate(R.layout.toast_tips, null)
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_toastImage).setImageResource(icon)
        ViewCompat.requireViewById<TextView>(view, R.id.toastText).text = message
        Toast.makeText(app, message, Toast.LENGTH_SHORT).apply {
            // The custom view replaces the default text view that makeText built from the same
            // message.
            @Suppress("DEPRECATION")
            setView(view)
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
