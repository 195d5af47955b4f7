/*
 * Stores the push switch as one boolean under push_open in SPUtils' default instance. Because
 * reads default to true, clearing that file turns push back on.
 */
package com.normenex.lib.util

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/** The user's push switch (on until turned off). */
object PushUtil {
    private const val KEY_PUSH_OPEN = "push_open"

    fun isPushOpen(context: Context): Boolean = SPUtils.getInstance().getBoolean(KEY_PUSH_OPEN, true)

    fun openPush(context: Context) = SPUtils.getInstance().put(KEY_PUSH_OPEN, true)

    fun closePush(context: Context) = SPUtils.getInstance().put(KEY_PUSH_OPEN, false)
}
