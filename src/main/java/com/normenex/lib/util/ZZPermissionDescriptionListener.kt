/*
 * Picks a rationale title and message for the permissions the picture library is about to request,
 * and shows them as a snack over the fragment's view; onDismiss hides the same tip through
 * PermissionTipsUtil.
 */
package com.normenex.lib.util

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener

/**
 * 描述:权限申请说明
 *
 */
class ZZPermissionDescriptionListener : OnPermissionDescriptionListener {
    override fun onPermissionDescription(
        fragment: Fragment,
        permissionArray: Array<out String>
    ) {
        var permissionTitle = ""
        var permissionMsg = ""
        // Camera is checked first, so an array holding both camera and storage names gets the
        // camera text.
        if (permissionArray.contains("android.permission.CAMERA")) {
            permissionTitle = Permission.摄像头权限.title
            permissionMsg = Permission.摄像头权限.content
        } else if (permissionArray.contains("android.permission.READ_MEDIA_IMAGES") || permissionArray.contains(
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            permissionTitle = Permission.存储权限.title
            permissionMsg = Permission.存储权限.content
        }

        // requireView throws if the fragment has no view yet.
        PermissionTipsUtil.showWithSnack(
            fragment.requireView(),
            fragment.layoutInflater,
            permissionTitle,
            permissionMsg
        )
    }

    override fun onDismiss(fragment: Fragment) {
        PermissionTipsUtil.dismiss()
    }

}
