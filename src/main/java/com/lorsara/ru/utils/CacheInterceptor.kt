package com.lorsara.ru.utils

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Online (forceNetwork, set from the saved mode) with a connection, requests go to the network;
 * otherwise they are answered from the OkHttp cache. A request the cache cannot answer comes back
 * as 504, which NetworkModule.ReWriteCacheInterceptor sends again over the network.
 */
@Singleton
class CacheInterceptor @Inject constructor(private val networkUtils: NetworkUtils) : Interceptor {

    var forceNetwork = true

    override fun intercept(chain: Interceptor.Chain): Response {
        val cacheControl = if (forceNetwork && networkUtils.isNetworkAvailable()) {
            CacheControl.FORCE_NETWORK
        } else {
            CacheControl.FORCE_CACHE
        }
        return chain.proceed(chain.request().newBuilder().cacheControl(cacheControl).build())
    }
}
