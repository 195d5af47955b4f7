/*
 * Reports the device's OAID and Android ID in the background, and keeps simple usage counters in
 * one preferences file. init skips all reporting while the app is in audit. Otherwise it waits two
 * seconds and sends one report. If no OAID is available yet, it polls every two seconds, passing
 * each reading to BaiduOcpcUtil, and sends a second report once polling stops. The click counter
 * and the duration total are reset whenever clearRecord sees a new calendar day, so they only
 * count per day if clearRecord runs before the increments.
 */
package com.wellelor.bidding.util

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SelfAppUseUtil {
    private const val KEY_COUNT = "count"
    private const val KEY_TIME = "time"
    private const val KEY_DATE = "date"

    fun init() {
        if (UserInfoManager.isAppAudit()) {
            return
        }
        // This handler is empty, so any exception from the OAID lookup or the network calls ends
        // the job silently.
        val handler = CoroutineExceptionHandler { _, _ -> }
        CoroutineScope(handler).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(2000)
                var oaid = DeviceIdentifier.getOAID(Utils.getApp())
                NetworkApi.service.matchOceanBytedance(
                    mapOf(
                        "oaid" to (oaid ?: ""),
                        "androidId" to (NetworkApi.DEVICE_ID ?: "")
                    )
                )
                if (!oaid.isNullOrEmpty()) {
                    BaiduOcpcUtil.init(oaid)
                } else {
                    // 轮询等待 OAID 可用，VIP 用户不再等待
                    while (oaid.isNullOrEmpty()) {
                        if (UserInfoManager.isVip()) {
                            break
                        }
                        delay(2000)
                        oaid = DeviceIdentifier.getOAID(Utils.getApp())
                        // Runs on every retry; a still-null OAID is passed as empty, as in the
                        // first report, and polling goes on.
                        BaiduOcpcUtil.init(oaid ?: "")
                    }
                    // This second report is sent once the loop exits. That is either with a
                    // non-empty OAID, or with the last reading when the loop broke because the
                    // user is a VIP.
                    NetworkApi.service.matchOceanBytedance(
                        mapOf(
                            "oaid" to oaid,
                            "androidId" to (NetworkApi.DEVICE_ID ?: "")
                        )
                    )
                }
            }
        }
    }

    //点击次数
    fun increaseCount(): Int {
        val spUtils = getRecordSP()
        // A missing key counts as 0, so the first call after a clear returns 1.
        val count = spUtils.getInt(KEY_COUNT, 0) + 1
        spUtils.put(KEY_COUNT, count)
        return count
    }

    private fun getUseCount(): Int {
        return getRecordSP().getInt(KEY_COUNT, 0)
    }

    //使用时长
    fun increaseTime(duration: Int): Int {
        val spUtils = getRecordSP()
        // The stored total is in whatever unit callers pass. For example, two calls with 30 return
        // 30 and then 60.
        val usedDuration = spUtils.getInt(KEY_TIME, 0) + duration
        spUtils.put(KEY_TIME, usedDuration)
        return usedDuration
    }

    fun getUseTime(): Int {
        return getRecordSP().getInt(KEY_TIME, 0)
    }

    //清理记录，
    fun clearRecord() {
        val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val date = TimeUtils.getNowString(format)
        val spUtils = getRecordSP()
        // On first use no date is stored, so the file is cleared and today's date is written.
        // Calls later the same day change nothing. clear() also removes KEY_DATE, which is why it
        // is written back.
        if (date != spUtils.getString(KEY_DATE)) {
            spUtils.clear()
            spUtils.put(KEY_DATE, date)
        }
    }

    /**
     * Count, time and date all share this one named file, so the clear() in clearRecord wipes all
     * three.
     */
    private fun getRecordSP(): SPUtils = SPUtils.getInstance("SelfAppUseRecord")

}
