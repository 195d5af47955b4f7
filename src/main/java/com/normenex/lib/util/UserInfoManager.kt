package com.normenex.lib.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.normenex.lib.base.AccountConfig
import com.normenex.lib.base.BaseApplication
import com.normenex.lib.entity.LoginEntity
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.event.UserLoginChangedEvent

/**
 * The session: token and user, kept in SPUtils' default file (screens clear that file on logout),
 * the server's init config, kept in its own file so that it outlives a logout, and the flags read
 * from them.
 */
object UserInfoManager {
    private const val KEY_TOKEN = "token"
    private const val KEY_USER = "user_info"
    private const val KEY_CONFIG = "init_config"

    private val sp get() = SPUtils.getInstance()
    private val configSp get() = SPUtils.getInstance("init_config")

    // the last JSON read and what it parsed to, so repeated reads parse once
    private var userJson: String? = null
    private var user: UserInfoEntity? = null
    private var configJson: String? = null
    private var config: Map<String, Any?>? = null

    /**
     * An empty string, not null, when no token is saved.
     */
    fun getToken(): String = sp.getString(KEY_TOKEN)

    /**
     * A null token is stored as empty, which getToken reads as no token.
     */
    fun saveToken(token: String?) = sp.put(KEY_TOKEN, token.orEmpty())

    /**
     * Synchronized because the cached JSON and user are read and replaced together. The cache is
     * checked against the stored JSON on every call, so any write to the file, a cleared file
     * included, is seen on the next read.
     */
    @Synchronized
    fun getUserInfo(): UserInfoEntity? {
        val json = sp.getString(KEY_USER)
        if (json != userJson) {
            // An empty or missing entry means no user.
            user = if (json.isEmpty()) null else GsonUtils.fromJson(json, UserInfoEntity::class.java)
            userJson = json
        }
        return user
    }

    /** Keeps the user; screens that show what depends on it (VIP, region...) hear UserInfoUpdatedEvent. */
    fun saveUserInfo(userInfo: UserInfoEntity?) {
        // Removed rather than stored as null, so getUserInfo reads it back as no user.
        if (userInfo == null) sp.remove(KEY_USER) else sp.put(KEY_USER, GsonUtils.toJson(userInfo))
        postEvent(UserInfoUpdatedEvent())
    }

    /** Stores the config the server sent; a "token" in it (a guest token) becomes the token. */
    fun saveInitConfig(initConfig: Map<String, Any?>?) {
        // A null config is stored as an empty object, which reads back as an empty map, not null.
        configSp.put(KEY_CONFIG, GsonUtils.toJson(initConfig ?: emptyMap<String, Any?>()))
        (initConfig?.get("token") as? String)?.takeIf { it.isNotEmpty() }?.let { saveToken(it) }
    }

    /** The whole config (numbers as Double, objects as maps), null before the first one arrives. */
    @Synchronized
    fun getInitConfig(): Map<String, Any?>? {
        val json = configSp.getString(KEY_CONFIG)
        if (json != configJson) {
            config = if (json.isEmpty()) null else GsonUtils.fromJson(json, GsonUtils.getMapType(String::class.java, Any::class.java))
            configJson = json
        }
        return config
    }

    fun getInitConfig(key: String): Any? = getInitConfig()?.get(key)

    /** The value under [key] if it is a [T], else null. */
    @JvmName("getInitConfigAs")
    inline fun <reified T> getInitConfig(key: String): T? = getInitConfig(key) as? T

    /**
     * Only a JSON true counts; a missing key, the text "true" or 1 all read as false.
     */
    private fun flag(key: String) = getInitConfig(key) == true

    /** Signed in with a phone (a guest's user has none). */
    fun isLogin(): Boolean = !getUserInfo()?.phone.isNullOrEmpty()

    /**
     * Any role above 非会员's counts as VIP; having no user counts as 非会员.
     */
    fun isVip(): Boolean = (getUserInfo()?.vipRole ?: VipRole.非会员.role) > VipRole.非会员.role

    val isOpenPay: Boolean get() = flag("client.pay.enable")

    /** The guide ends on a paywall. */
    val isOpenGuidePay: Boolean get() = flag("client.guide.pay.enable")

    /** That paywall is the 智能支付 one rather than 聚元支付. */
    val isOpenBetterPay: Boolean get() = flag("client.better.pay.enable")

    /** The 共创官 offer on the guide paywalls. */
    fun isCreatorPay(): Boolean = flag("client.creator.pay.enable")

    fun isOpenGuide(): Boolean = flag("client.guide.enable")

    /** The build is under store review: attribution and tracking stay off. */
    fun isAppAudit(): Boolean = flag("client.app.audit")

    /** The pay channels on offer: "weixin", "alipay". */
    fun getPayChannelList(): List<String> =
        (getInitConfig("client.pay.channel") as? List<*>)?.map { it.toString() }.orEmpty()

    /** The WeChat customer service: "cropid" and "url". */
    @Suppress("UNCHECKED_CAST")
    fun getWxServiceInfo(): Map<String, Any?>? = getInitConfig("client.wx.service") as? Map<String, Any?>

    /**
     * The config's id wins; a missing, non-text or empty one falls back to
     * AccountConfig.WECHAT_APP_ID.
     */
    val wxAppId: String
        get() = (getInitConfig("client.wx.appid") as? String).orEmpty().ifEmpty { AccountConfig.WECHAT_APP_ID }

    /**
     * Finishes a login: keeps the session's token and user, tells the screens, and lets the app
     * report it (BaseApplication.loginSuccess). LoginActivity calls this with the login answer.
     */
    fun loginSuccess(login: LoginEntity) {
        // Token before user, so anything reacting to the user-updated event already reads the new
        // token.
        saveToken(login.token)
        saveUserInfo(login.user)
        postEvent(UserLoginChangedEvent())
        postEvent(UserInfoRefreshEvent())
        (Utils.getApp() as? BaseApplication)?.loginSuccess()
    }
}
