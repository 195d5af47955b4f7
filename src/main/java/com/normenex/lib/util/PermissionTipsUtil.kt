package com.normenex.lib.util

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.normenex.lib.databinding.LayoutPermissionTipsBinding

/** Tells why a permission is asked, in a bar at the top of the screen while the system asks. */
object PermissionTipsUtil {
    private var popup: PopupWindow? = null

    /** Shows the tips over the window of [anchor], in place of any shown before. */
    fun showWithSnack(anchor: View, inflater: LayoutInflater, title: String, content: String) {
        // Only one bar at a time: the earlier one is closed before the new one is built.
        dismiss()
        val binding = LayoutPermissionTipsBinding.inflate(inflater)
        binding.titleTextView.text = title
        binding.contentTextView.text = content
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup = window
        // once the anchor is in its window, unless dismissed meanwhile
        anchor.post {
            // A later call replaces popup, so a post from an older call shows nothing.
            if (popup === window && anchor.isAttachedToWindow) window.showAtLocation(anchor, Gravity.TOP, 0, 0)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        // Cleared so a post still pending sees that the bar is gone.
        popup = null
    }
}
