/*
 * Sets every direct child of a ViewGroup visible, or gone so it takes no layout space.
 */
package com.normenex.lib.util

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible

fun ViewGroup.showChildren() {
    repeat(childCount) {
        getChildAt(it).isVisible = true
    }
}

fun ViewGroup.hideChildren() {
    repeat(childCount) {
        getChildAt(it).isGone = true
    }
}
