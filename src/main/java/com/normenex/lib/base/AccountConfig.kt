/*
 * Compile-time app ID constants for the WeChat, Bugly and ByteDance services.
 */
package com.normenex.lib.base

/**
 *         desc   :账户配置
 */
object AccountConfig {
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    const val BYTEDANCE_APP_ID = "YOUR_BYTEDANCE_APP_ID"
}
