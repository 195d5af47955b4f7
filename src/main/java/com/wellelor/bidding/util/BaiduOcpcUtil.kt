package com.wellelor.bidding.util

import android.app.Application
import com.baidu.mobads.action.BaiduAction
import com.blankj.utilcode.util.AppUtils
import com.normenex.lib.util.UserInfoManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Conversion reporting; every entry point is skipped while the app is in audit mode.
 */
object BaiduOcpcUtil {
    const val USER_ACTION_SET_ID = 21507L // 转化组ID
    const val APP_SECRET_KEY = "YOUR_APP_SECRET_KEY" // 转化密钥

    fun onCreateInit(application: Application) {
        if (UserInfoManager.isAppAudit()) return
        // 开启debug日志
        BaiduAction.setPrintLog(AppUtils.isAppDebug())
        // 传入 true 代表只在 WIFI 网络下回传转化数据。
        BaiduAction.enableNetworkType(false)

        // 传入 true 会在 APP 启动及 APP 进入前台时读取剪切板，
        // 以支持剪切板上的归因线索辅助归因。
        BaiduAction.enableClip(false)

        // 设置为 1 代表同意隐私协议，
        // 0 代表阻止获取 OAID
        BaiduAction.setPrivacyStatus(0)

        // 初始化 SDK 并设置激活间隔
        BaiduAction.init(application, USER_ACTION_SET_ID, APP_SECRET_KEY)
        // Sets the activation interval to 7 for this application.
        BaiduAction.setActivateInterval(application, 7)

    }

    /**
     * 用户同意隐私政策后，需要调用此方法进行初始化
     * @param oaId 设备唯一标识
     */
    fun init(oaId: String) {
        // Must follow onCreateInit, and only after the user accepts the privacy policy; it turns
        // on the OAID, referrer, Wi-Fi-only upload and clipboard reading that startup left off.
        if (UserInfoManager.isAppAudit()) return
        // 若设置OAID，务必调用方法 BaiduAction.setPrivacyStatus(1)
        // 否则不生效。
        BaiduAction.setOaid(oaId)

        // 设置为 1 代表同意隐私协议
        BaiduAction.setPrivacyStatus(1)

        // 启用百度 APP 的 referrer 回传
        BaiduAction.enableMarketReferrer(true)

        // 传入 true 代表只在 WIFI 网络下回传转化数据。
        BaiduAction.enableNetworkType(true)

        // 传入 true 会在 APP 启动及 APP 进入前台时读取剪切板，
        // 以支持剪切板上的归因线索辅助归因。
        BaiduAction.enableClip(true)

    }

    /**
     * 上报充值金额
     * @param money 充值金额
     */
    @Throws(JSONException::class)
    fun reportRecharge(money: Int) {
        if (UserInfoManager.isAppAudit()) return
        // Throws JSONException only if put fails; callers must handle it because of the declared
        // @Throws.
        val json = JSONObject()
        // 充值的金额
        json.put("purchase_money", money)
        // 上报充值行为
        BaiduAction.logAction("PURCHASE", json)
    }

    fun reportRegister() {
        if (UserInfoManager.isAppAudit()) return
        BaiduAction.logAction("REGISTER", JSONObject())
    }
}
