package com.lorsara.ru

import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowLooper
import stubs.api.StubApi
import stubs.live.StubLive

/** Starts the stub API (and the live stream's stand-in) before the app builds its Retrofit clients, and waits for work on other threads. */
abstract class StubApiTest {

    companion object {
        lateinit var api: StubApi
        lateinit var live: StubLive

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = StubApi.start(0)
            System.setProperty("api.base.url", api.baseUrl())
            live = StubLive.start(0)
            System.setProperty("live.stream.url", live.streamUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
            live.stop()
        }

        /** Runs the main looper until the condition holds, or fails after ten seconds. */
        fun waitUntil(what: String = "condition", condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }
    }
}
