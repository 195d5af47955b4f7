package com.normenex.lib.dialog

/**
 * Returning false keeps the picker open, for example to reject a pick.
 */
interface OnTextPickListener {
    /** [text] is the picked entry, at [position] of the list; true closes the picker. */
    fun onText(text: String, position: Int): Boolean
}
