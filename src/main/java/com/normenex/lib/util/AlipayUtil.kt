/*
 * Runs an Alipay app payment for an order string and reports the outcome as an AlipayResultEvent
 * posted through EventBus. The SDK call runs on a background dispatcher and the raw result map is
 * logged. The map's "result" JSON is then parsed to look for a trade number. Callers get nothing
 * back directly and must subscribe to the event to learn the outcome.
 */
package com.normenex.lib.util

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.normenex.lib.entity.AliPlayResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object AlipayUtil {

    fun pay(activity: Activity, body: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // payV2 blocks until the payment flow ends, so it must not run on the main thread.
            val result = withContext(Dispatchers.Default) {
                val alipay = PayTask(activity)
                alipay.payV2(body, true)
            }
            Log.e("zz", GsonUtils.toJson(result))
            val alPayResult =
                if (result["result"] != null && (result["result"] ?: error("")).isNotEmpty()) {
                    try {
                        GsonUtils.fromJson(result["result"], AliPlayResult::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
            // Success needs status 9000 and a non-empty trade number in the result
            EventBus.getDefault().post(
                AlipayResultEvent(
                    result["resultStatus"] == "9000" &&
                            alPayResult?.alipay_trade_app_pay_response?.out_trade_no?.isNotEmpty() == true
                )
            )
        }
    }
}
