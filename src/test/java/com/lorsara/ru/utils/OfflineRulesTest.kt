/*
 * Checks the rules behind offline mode against api with an OkHttpClient built by NetworkModule
 * from the same NetworkUtils and CacheInterceptor held here, so flipping interceptor.forceNetwork
 * or the connectivity reported by Robolectric between calls changes how the next request is
 * answered. The HTTP tests read networkResponse and cacheResponse to tell a network answer from a
 * cached one.
 */
package com.lorsara.ru.utils

import android.content.Context
import android.net.ConnectivityManager
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.di.Injector
import com.lorsara.ru.di.modules.NetworkModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineRulesTest : StubApiTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val networkUtils = NetworkUtils(app)
    private val interceptor = CacheInterceptor(networkUtils)
    private val client: OkHttpClient = NetworkModule().provideHttpClient(app, networkUtils, interceptor)

    /**
     * Reads the whole body because OkHttp commits a cache entry only once its body has been read
     * to the end.
     */
    private fun get(path: String): Response =
        client.newCall(Request.Builder().url(api.baseUrl() + path).build()).execute().also { it.body!!.string() }

    @Test
    fun settingsDefaultToOnlineAndSizeZeroAndOutliveTheirComponent() {
        val settings = Injector.appComponent().settingsRepository()
        assertTrue(settings.isOnlineMode())
        assertEquals(0, settings.getTextSize())
        settings.setOnlineMode(false)
        settings.setTextSize(4)

        // A new repository object must still read back the values set before, so they are kept
        // outside the object.
        Injector.initAppComponent(app)
        val again = Injector.appComponent().settingsRepository()
        assertNotSame(settings, again)
        assertFalse(again.isOnlineMode())
        assertEquals(4, again.getTextSize())
    }

    @Test
    fun onlineWithAConnectionAsksTheNetworkOtherwiseTheCache() {
        assertEquals(app.cacheDir, client.cache!!.directory)
        // The first call fills the cache; the second, online with a connection, must still reach
        // the network with no cached response involved.
        assertNotNull(get("slides").networkResponse)
        val online = get("slides")
        assertNotNull(online.networkResponse)
        assertNull(online.cacheResponse)

        interceptor.forceNetwork = false
        val offline = get("slides")
        assertNull(offline.networkResponse)
        assertNotNull(offline.cacheResponse)

        interceptor.forceNetwork = true
        // With the active network info set to null the shadow reports no connection, so even with
        // forceNetwork on the answer must come from the cache.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertNull(get("slides").networkResponse)
    }

    @Test
    fun anAnswerThatForbidsStoringIsStillKeptForOffline() {
        // Its own server lets the answer send Cache-Control: no-store, which OkHttp's cache alone
        // does not store.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.responseHeaders.add("Cache-Control", "no-store")
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/calendar").build()
            client.newCall(request).execute().use { it.body!!.string() }
            interceptor.forceNetwork = false
            val offline = client.newCall(request).execute().also { it.body!!.string() }
            assertNull(offline.networkResponse)
            assertNotNull(offline.cacheResponse)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun withoutACachedAnswerTheCache504IsAskedAgainOfTheNetwork() {
        // With nothing cached, a cache-only OkHttp call gets a synthetic 504; here a 200 from the
        // network is expected, and the next call is answered without the network.
        interceptor.forceNetwork = false
        val response = get("psalters")
        assertEquals(200, response.code)
        assertNotNull(response.networkResponse)
        assertNull(get("psalters").networkResponse)
    }
}
