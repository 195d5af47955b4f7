package com.normenex.lib.dialog

/**
 * Called once, on confirm; the dialog closes right after.
 */
interface OnDatePickListener {
    /** [month] runs from 1 to 12. */
    fun onDate(year: Int, month: Int, day: Int)
}
