package com.normenex.lib.net

import com.blankj.utilcode.util.SPUtils

/**
 * The server's address: one saved in the app (saveHost) if any, else the setting "bidding.host"
 * (a Java system property, set by the start command and the tests).
 */
object HostManager {
    private const val KEY_HOST = "app_host"
    const val HOST_PROPERTY = "bidding.host"

    /**
     * A saved host always wins over the property. An unsaved key reads as empty, so with neither
     * set this throws instead of building a client with no base URL.
     */
    fun getHost(): String = SPUtils.getInstance().getString(KEY_HOST).ifEmpty {
        System.getProperty(HOST_PROPERTY).orEmpty()
    }.ifEmpty { throw IllegalStateException("no server host: set -D$HOST_PROPERTY=<url> or HostManager.saveHost(url)") }

    fun saveHost(url: String) = SPUtils.getInstance().put(KEY_HOST, url)
}
