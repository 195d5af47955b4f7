package com.normenex.lib.net

import com.normenex.lib.entity.LoginEntity
import com.normenex.lib.entity.PayOrderEntity
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.entity.VersionEntity
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The library's own server calls. Every request carries the headers of
 * NetworkApi.YCHeaderInterceptor (token, device id, channel, version); bodies are JSON.
 */
interface ApiService {
    /**
     * The client config: every "client.*" key the app reads, plus "token", the token of this
     * device's guest user when the request carries none.
     */
    @GET("/api/app/config")
    suspend fun getInitConfig(@Query("extra") extra: String): ApiResponse<Map<String, Any?>>

    /** Sends a login code to the phone. */
    @POST("/api/login/code")
    suspend fun sendLoginCode(@Query("phone") phone: String): ApiResponse<Any>

    /** Body {phone, code}. */
    @POST("/api/login")
    suspend fun login(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<LoginEntity>

    /** Ends the session; the answer carries a new guest token. */
    @POST("/api/user/logout")
    suspend fun logout(): ApiResponse<LoginEntity>

    /** Deletes the account; the answer is a fresh client config, with a new guest token. */
    @POST("/api/user/close")
    suspend fun closeAccount(): ApiResponse<Map<String, Any?>>

    /**
     * Each path starts with "/", so Retrofit resolves it against the host root and drops any path
     * in the base URL. As suspend functions, the calls return the parsed body and throw on an HTTP
     * error status.
     */
    @GET("/api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfoEntity>

    /** Updates the given fields of the user (guide answers, keyword, name, gender, age, isApplied...). */
    @POST("/api/user/edit")
    suspend fun userEdit(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UserInfoEntity>

    @Multipart
    @POST("/api/user/avatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): ApiResponse<UserInfoEntity>

    /** The VIP plans; isBidDetail 1 asks for those sold on a bid's report page. */
    @GET("/api/vip/goods")
    suspend fun getVipRechargeList(@Query("isBidDetail") isBidDetail: Int): ApiResponse<List<RechargePriceEntity>>

    /** Body {goodsId, payType ("alipay" or "weixin"), price, source, couponId}; the order is unpaid. */
    @POST("/api/order/pay")
    suspend fun createOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<PayOrderEntity>

    /** The newest version, or no data when this one is current. */
    @GET("/api/app/version")
    suspend fun checkVersion(@Query("versionName") versionName: String): ApiResponse<VersionEntity?>

    /** Body {key, burialId, value, params}: one behaviour event. */
    @POST("/api/stat")
    suspend fun postStat(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /** Body {oaid, androidId}: matches this install to an ad click. */
    @POST("/api/ocean/match")
    suspend fun matchOceanBytedance(@Body params: Map<String, @JvmSuppressWildcards String?>): ApiResponse<Any>
}
