package com.lorsara.ru.di.modules

import android.content.Context
import com.google.gson.Gson
import com.lorsara.ru.BuildConfig
import com.lorsara.ru.di.qualifiers.Application
import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.BaseResponseConverter
import com.lorsara.ru.network.SimpleApiService
import com.lorsara.ru.utils.CacheInterceptor
import com.lorsara.ru.utils.NetworkUtils
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both values are in seconds, since NetworkModule passes them with TimeUnit.SECONDS.
 */
internal const val CONNECTION_TIMEOUT: Long = 30

internal const val READ_TIMEOUT: Long = 30

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        @Application context: Context,
        networkUtils: NetworkUtils,
        interceptor: CacheInterceptor
    ): OkHttpClient {
        // Cache of 10 * 1024 * 1024 = 10,485,760 bytes. CacheInterceptor is added first, so it
        // sees each request before ReWriteCacheInterceptor and sees its response after it. Below
        // the cache, ReWriteCacheInterceptor rewrites the headers that the cache stores.
        return addLoggingInterceptorIfNeed(OkHttpClient.Builder())
            .cache(Cache(context.cacheDir, 10 * 1024 * 1024))
            .addInterceptor(interceptor)
            .addInterceptor(ReWriteCacheInterceptor())
            .addNetworkInterceptor(ReWriteCacheInterceptor())
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(httpClient: OkHttpClient, converterFactory: Converter.Factory): ApiService {
        // BaseResponseConverter is registered first, so Retrofit asks it before Gson. The Gson
        // factory accepts any type, so it must stay last.
        return Retrofit.Builder()
            .addConverterFactory(BaseResponseConverter())
            .addConverterFactory(converterFactory)
            .client(httpClient)
            .baseUrl(apiBaseUrl())
            .build()
            .create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideSimpleApi(httpClient: OkHttpClient, converterFactory: Converter.Factory): SimpleApiService {
        // Same client and base URL as provideApi, but without BaseResponseConverter: bodies are
        // parsed by Gson directly.
        return Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .client(httpClient)
            .baseUrl(apiBaseUrl())
            .build()
            .create(SimpleApiService::class.java)
    }

    /**
     * BuildConfig.API_BASE_URL, unless the system property api.base.url points elsewhere.
     */
    private fun apiBaseUrl(): String = System.getProperty("api.base.url", BuildConfig.API_BASE_URL)

    /**
     * Returns the builder unchanged; no interceptor is added here.
     */
    private fun addLoggingInterceptorIfNeed(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    class ReWriteCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            // OkHttp answers 504 when a cache-only request has no cached response. That answer is
            // closed and the request is sent again over the network; that response comes back with the
            // headers that the network interceptor rewrote. Below the cache no request is cache-only.
            if (response.code == 504 && chain.request().cacheControl.onlyIfCached) {
                response.close()
                val newRequest = chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()
                return chain.proceed(newRequest)
            }
            val cacheControl =
                CacheControl.Builder()
                    .maxAge(365, TimeUnit.DAYS)
                    .build()
            return response.newBuilder()
                .header("Cache-Control", cacheControl.toString())
                .removeHeader("Pragma")
                .build()
        }
    }
}
