/*
 * Runs the app under Robolectric to check that offline mode serves its lists from the HTTP cache
 * after the API server stops. The test switches MainActivity to offline through choose, waits
 * until the four list responses are on disk, stops api and builds the restarted activity, which
 * must refuse the live tab, load each prayer list and the schedule, and show no main list once
 * back online.
 */
package com.lorsara.ru.ui.main

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.di.Injector
import java.io.File
import java.time.Duration
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Stops the stub API on the way: alone in its class. */
@RunWith(RobolectricTestRunner::class)
class OfflineModeTest : StubApiTest() {

    private val settings get() = Injector.appComponent().settingsRepository()

    @Test
    fun offlineTheListsComeFromTheCacheWithTheApiStopped() {
        val online = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("main tab") { online.shownView().findViewById<RecyclerView>(R.id.recycler)!!.adapter != null }

        online.choose(R.id.action_offline)
        assertFalse(settings.isOnlineMode())
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        // OkHttp's Cache writes each entry's body to a file named Cache.key(url) plus .1, so these
        // files show the four lists were stored before the server stops.
        waitUntil("the four lists in the HTTP cache") {
            listOf("molitvoslov", "akathists", "psalters", "tvprogram").all {
                File(cacheDir, Cache.key((api.baseUrl() + it).toHttpUrl()) + ".1").exists()
            }
        }
        // Advances the main looper's clock by three seconds so delayed main-thread work runs; the
        // test then expects the mode switch to have finished the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(online.isFinishing)
        api.stop()

        val offline = Robolectric.buildActivity(MainActivity::class.java, shadowOf(online).nextStartedActivity).setup().get()
        waitUntil("main tab from the cache") { offline.shownView().findViewById<RecyclerView>(R.id.recycler)!!.adapter != null }
        val bottom = offline.binding.content.bottomNavigationView
        bottom.selectedItemId = R.id.navigation_live
        assertEquals("Не работает в оффлайн режиме", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_main, bottom.selectedItemId)

        // The prayer book tab is selected before each entry because the click is expected to
        // replace it with that entry's list.
        for (entry in listOf(R.id.prayers, R.id.psalter, R.id.akathists)) {
            bottom.selectedItemId = R.id.navigation_prayer_book
            waitUntil("prayer book") { offline.shown().view?.findViewById<View>(entry) != null }
            offline.shown().requireView().findViewById<View>(entry)!!.performClick()
            waitUntil("list $entry from the cache") {
                (offline.shown().view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0
            }
        }
        bottom.selectedItemId = R.id.navigation_tv_program
        waitUntil("schedule from the cache") {
            (offline.shown().view?.findViewById<ViewPager>(R.id.pager)?.adapter?.count ?: 0) > 0
        }

        // Online again, requests go to the stopped API: the main tab gets nothing.
        bottom.selectedItemId = R.id.navigation_main
        waitUntil("main tab") { offline.shown() is MainFragment }
        offline.choose(R.id.action_online)
        assertTrue(settings.isOnlineMode())
        assertTrue(offline.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(offline).nextStartedActivity).setup().get()
        // Nothing is expected to arrive, so there is no condition to wait for: a fixed real sleep
        // lets background work run, then the main looper is drained.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.shownView().findViewById<RecyclerView>(R.id.recycler)!!.adapter)
    }

    /**
     * The NavHost's primary navigation fragment is the destination on screen; each !! fails the
     * test if one is missing.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.shownView() = shown().requireView()

    /** Picks the menu item and says yes in its dialog. */
    private fun MainActivity.choose(item: Int) {
        shadowOf(this).clickMenuItem(item)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the positive button before the caller asserts the new mode.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
