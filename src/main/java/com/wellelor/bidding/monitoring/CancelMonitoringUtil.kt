/*
 * Shows a confirmation dialog for cancelling monitoring of a company and passes onCancel as the
 * callback tied to the first button label.
 */
package com.wellelor.bidding.monitoring

import android.content.Context
import com.normenex.lib.util.ZZDialogUtil

object CancelMonitoringUtil {

    fun showCancelTips(context: Context, onCancel: () -> Unit) {
        ZZDialogUtil.showMessageDialog(
            context,
            "取消监控", "您确定要取消监控该企业吗？",
            "确定", {
                onCancel()
            }, "不取消"
        )
    }
}
