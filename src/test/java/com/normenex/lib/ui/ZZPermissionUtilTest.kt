/*
 * Checks that a camera permission request made through ZZPermissionUtil, with an activity
 * launched, first shows a popup whose visible texts are 相机权限使用说明 and 用于拍摄照片，设置个人头像.
 */
package com.normenex.lib.ui

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.PermissionUtils
import com.normenex.lib.util.Permission
import com.normenex.lib.util.ZZPermissionUtil
import com.wellelor.bidding.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library's permission request (no screen of the app uses it yet). */
class ZZPermissionUtilTest : AppTest() {
    @Test
    fun tipsShowBeforeAskingForAPermissionNotYetGranted() {
        launch(Activity::class.java)
        // Both callbacks are empty because the test only looks at the popup shown before any
        // answer.
        ZZPermissionUtil.requestPermission(Permission.摄像头权限, callback = object : PermissionUtils.SimpleCallback {
            override fun onGranted() {}
            override fun onDenied() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        val tips = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Through takeIf, a popup that is missing or not showing compares as null, so the
        // assertion fails instead of throwing.
        assertEquals(listOf("相机权限使用说明", "用于拍摄照片，设置个人头像"), tips?.takeIf { it.isShowing }?.let { texts(it.contentView) })
    }
}
