package com.normenex.lib.net

import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.normenex.lib.util.UserInfoManager
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.CoroutineCallAdapterFactory
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The library's server calls (ApiService), on the host HostManager gives. */
object NetworkApi : BaseNetworkApi() {

    /** Sent as the "channel" header: where this build is distributed. */
    const val CHANNEL = "official"

    /** This device's Android id, sent as the "deviceId" header. */
    val DEVICE_ID: String? by lazy { Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) }

    /** The system's trust store, checked explicitly by every client of the app's servers. */
    val x509TrustManager: X509TrustManager? by lazy {
        // init with a null KeyStore loads the platform's default trusted CAs. null when no X509
        // manager is found, and then sslSocketFactory falls back to the default managers.
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    }

    val sslSocketFactory: SSLSocketFactory by lazy {
        // This is paired with the same x509TrustManager below, because OkHttp needs the factory
        // and its trust manager together.
        SSLContext.getInstance("TLS").apply { init(null, x509TrustManager?.let { arrayOf(it) }, null) }.socketFactory
    }

    /** Built at first use: a host saved later reaches it only in the next process. */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getApi(ApiService::class.java, HostManager.getHost()) }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // These are application interceptors, run in the order added. The headers are set first,
        // and the log, added last, sees the request with them and the server's raw response before
        // ServerFailInterceptor rewrites it.
        builder.addInterceptor(YCHeaderInterceptor())
        builder.addInterceptor(ServerFailInterceptor())
        if (AppUtils.isAppDebug()) builder.addInterceptor(LogInterceptor())
        x509TrustManager?.let { builder.sslSocketFactory(sslSocketFactory, it) }
        // Connecting may take 15 s, and each read or write of a slow response 30 s, before the
        // call fails.
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // A plain Gson with default settings; the entities' field names must match the server's
        // JSON keys.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        return builder
    }

    /** Adds the session and device headers: token (when there is one), deviceId, channel, version. */
    class YCHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            // header() replaces any value of the same name. An empty token sends no token header
            // at all, not an empty one.
            UserInfoManager.getToken().takeIf { it.isNotEmpty() }?.let { request.header("token", it) }
            DEVICE_ID?.let { request.header("deviceId", it) }
            request.header("channel", CHANNEL)
            // An unknown version name is sent as an empty header rather than omitting it.
            request.header("version", AppUtils.getAppVersionName().orEmpty())
            return chain.proceed(request.build())
        }
    }

    /**
     * Turns an HTTP failure of the server (a status other than 2xx) into the usual envelope, so
     * callers get it as any failure the server reports: the server's own envelope if it sent one,
     * else one whose code is the HTTP status.
     */
    class ServerFailInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // Only non-2xx responses are rewritten; any 2xx passes through untouched.
            if (response.isSuccessful) return response
            // Reading the body consumes it, which is why a new body must be set on the response
            // returned.
            val sent = response.body?.string().orEmpty()
            // Non-JSON, a JSON array or an object without "code" all count as no envelope.
            val envelope = runCatching { JsonParser.parseString(sent).asJsonObject.has("code") }.getOrDefault(false)
            // For example, a 502 with an HTML page becomes {"code":502,"msg":"服务器繁忙(502)，请稍后再试"}.
            val body = if (envelope) sent else """{"code":${response.code},"msg":"服务器繁忙(${response.code})，请稍后再试"}"""
            // Status 200 makes Retrofit hand the body to the Gson converter as a normal result
            // instead of raising an HTTP error.
            return response.newBuilder().code(200).message("OK")
                .body(body.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
        }
    }
}
