/*
 * Builds the single AppApiService instance by extending BaseNetworkApi and supplying its OkHttp
 * and Retrofit builder hooks. The companion lazily creates one AppNetworkApi and one service the
 * first time service is read, taking the host from HostManager at that moment. The two overrides
 * add interceptors, TLS settings and timeouts to the client, plus Gson conversion and a coroutine
 * call adapter to Retrofit, then return the same builders.
 */
package com.wellelor.bidding.net

import com.blankj.utilcode.util.AppUtils
import com.google.gson.GsonBuilder
import com.normenex.lib.net.HostManager
import com.normenex.lib.net.NetworkApi
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.CoroutineCallAdapterFactory
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AppNetworkApi :BaseNetworkApi(){

    companion object {
        private val instance: AppNetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppNetworkApi() }
        /**
         * The host is read only once; the cached service keeps that host even if HostManager later
         * reports another. The synchronized lazy makes concurrent first reads produce a single
         * service.
         */
        val service: AppApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { instance.getApi(AppApiService::class.java, HostManager.getHost()) }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // OkHttp runs interceptors in the order they are added, so the debug logger, added last,
        // sees each request after the header interceptor has run.
        builder.addInterceptor(NetworkApi.YCHeaderInterceptor())
        builder.addInterceptor(NetworkApi.ServerFailInterceptor())
        if(AppUtils.isAppDebug()){
            builder.addInterceptor(LogInterceptor())
        }
        // A custom socket factory is set only when a trust manager exists; otherwise OkHttp's
        // default TLS setup applies.
        NetworkApi.x509TrustManager?.let {
            builder.sslSocketFactory(NetworkApi.sslSocketFactory, it)
        }
        // Connecting may take 15 seconds, and each read or write may take 30.
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Uses a default Gson with no custom adapters, so JSON field names must match the entity
        // property names.
        val gson = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        return builder
    }
}
