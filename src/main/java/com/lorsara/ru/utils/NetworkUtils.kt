/*
 * Reports whether the device has a connected active network, which CacheInterceptor uses to choose
 * between network and cache.
 */
package com.lorsara.ru.utils

import android.content.Context
import android.net.ConnectivityManager
import com.lorsara.ru.di.qualifiers.Application
import javax.inject.Inject

class NetworkUtils @Inject constructor(@Application private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, and null == true gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
