package com.normenex.lib.util

import android.Manifest
import android.os.Build

/** The permissions the app asks for, with the tips shown while the system asks. */
enum class Permission(val title: String, val content: String, val permission: Array<String>) {
    摄像头权限("相机权限使用说明", "用于拍摄照片，设置个人头像", arrayOf(Manifest.permission.CAMERA)),
    /**
     * From API 33 pictures are read with READ_MEDIA_IMAGES, so the permission asked depends on the
     * running version.
     */
    存储权限(
        "存储权限使用说明", "用于从相册中选择图片，设置个人头像",
        arrayOf(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
    ),
}
