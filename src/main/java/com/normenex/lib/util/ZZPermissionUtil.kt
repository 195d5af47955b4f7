/*
 * Requests a Permission's runtime permissions through PermissionUtils, first showing its rationale
 * tip over the top activity's decor view when PermissionUtils does not report them as granted;
 * title and content default to the Permission's own text.
 */
package com.normenex.lib.util

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils

object ZZPermissionUtil {
    /**
     * Request permission, showing the permission tips over the top activity first.
     */
    fun requestPermission(
        permission: Permission,
        title: String = permission.title,
        content: String = permission.content,
        callback: PermissionUtils.SimpleCallback
    ) {
        if (!PermissionUtils.isGranted(*permission.permission)) {
            val activity = ActivityUtils.getTopActivity()
            PermissionTipsUtil.showWithSnack(
                activity.window.decorView,
                activity.layoutInflater,
                title,
                content
            )
        }
        // The request is made in both cases; being already granted only skips the tip, and the
        // callback is handed to this request.
        PermissionUtils.permission(*permission.permission)
            .callback(callback)
            .request()
    }
}
