package com.normenex.lib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.normenex.lib.R

/**
 * A dialog that slides up from the bottom of the screen and spans its width. Subclasses build
 * their view in onCreate (after super.onCreate) and hand it to [setView].
 */
open class ZZBottomDialog(context: Context) : Dialog(context, R.style.Bottom_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gravity only; the width is set in setView, after the content.
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setView(view: View) {
        setContentView(view)
        // After setContentView, so the window spans the screen width and wraps its height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
