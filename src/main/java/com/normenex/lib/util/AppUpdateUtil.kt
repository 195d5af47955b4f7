package com.normenex.lib.util

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.normenex.lib.entity.VersionEntity
import com.normenex.lib.net.NetworkApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Asks the server for a newer version of the app and offers it. */
object AppUpdateUtil {
    private val scope = MainScope()

    /**
     * [onFinish] runs once the user may go on: the version is current (a manual check says so), the
     * check failed (a manual check says that too), or the update dialog was closed. A forced update
     * keeps its dialog open.
     */
    fun checkVersion(isManual: Boolean = false, onFinish: () -> Unit) {
        scope.launch {
            val current = AppUtils.getAppVersionName().orEmpty()
            // A thrown network or parse error counts as a failed check, like an error envelope.
            val response = runCatching { NetworkApi.service.checkVersion(current) }.getOrNull()
            val version = response?.data
            when {
                response == null || !response.isSucces -> {
                    if (isManual) ZZToast.showError(response?.msg ?: "检查更新失败，请稍后再试")
                    onFinish()
                }
                // Only an identical name counts as current; any other name the server returns is
                // offered.
                version == null || version.versionName == current -> {
                    if (isManual) ZZToast.showInfo("当前已是最新版本")
                    onFinish()
                }
                else -> showUpdate(version, onFinish)
            }
        }
    }

    private fun showUpdate(version: VersionEntity, onFinish: () -> Unit) {
        // With no activity to show the dialog on, the user goes on at once.
        val activity = ActivityUtils.getTopActivity() ?: return onFinish()
        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${version.versionName}")
            .setMessage(version.content.orEmpty())
            .setPositiveButton("立即更新", null)
            .setCancelable(!version.force)
            .apply { if (!version.force) setNegativeButton("以后再说", null) }
            .create()
        // A forced dialog never dismisses, so onFinish never runs for it.
        if (!version.force) dialog.setOnDismissListener { onFinish() }
        dialog.show()
        // The button exists only after show(). Setting its listener here replaces the default one
        // that would dismiss, so a forced dialog stays after the download opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url))) }
                .onFailure { ZZToast.showError("无法打开下载地址") }
            if (!version.force) dialog.dismiss()
        }
    }
}
