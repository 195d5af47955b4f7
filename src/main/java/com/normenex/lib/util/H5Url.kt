package com.normenex.lib.util

import com.normenex.lib.net.HostManager

/** The app's web pages (agreements, permission and SDK lists), served by the app's server. */
object H5Url {
    /**
     * A host ending in "/" still gives one slash before the path, not two.
     */
    private fun page(path: String) = HostManager.getHost().trimEnd('/') + path

    fun get用户协议() = page("/h5/user_agreement.html")

    fun get隐私政策() = page("/h5/privacy_policy.html")

    fun get会员付费协议() = page("/h5/vip_pay_agreement.html")

    fun get应用权限说明() = page("/h5/app_permission.html")

    fun get第三方SDK目录() = page("/h5/third_sdk.html")

    val VIP服务协议 get() = page("/h5/vip_service_agreement.html")
}
