/*
 * Drives MainActivity's live tab in Robolectric against the stub's HLS stream and checks the
 * quality picker in the player controls and the fullscreen and orientation rules. openLive builds
 * and sets up the activity, switches the bottom navigation to the live destination and waits for
 * the player view. Both tests call it first, because controller, videoView and controls all read
 * from that activity. The getters look their views up again on each use, so they follow whatever
 * view is current after navigation or a configuration change.
 */
package com.lorsara.ru.ui

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.databinding.PlayerLiveControlsBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The live tab against the HLS stand-in (stubs/live). */
@RunWith(RobolectricTestRunner::class)
class LiveTest : StubApiTest() {

    /**
     * openLive sets this; reading main or the other getters before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private val videoView get() = main.findViewById<StyledPlayerView>(R.id.video_view)!!
    /**
     * Binds the controls layout again on each call; player_control must already exist, or the !!
     * throws.
     */
    private val controls get() = PlayerLiveControlsBinding.bind(main.findViewById<View>(R.id.player_control)!!)

    private fun openLive() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.binding.content.bottomNavigationView.selectedItemId = R.id.navigation_live
        waitUntil("the live screen") { main.findViewById<View>(R.id.video_view) != null }
    }

    /**
     * The rows of the quality list in order, with the automatic choice at index 0.
     */
    private fun row(index: Int) = controls.qualities.getChildAt(index)

    @Test
    fun theStreamsQualitiesAreListedAndAChoiceCapsTheTrackSelector() {
        openLive()
        val player = videoView.player as ExoPlayer
        // The player's thread times its work by the device clock, which Robolectric moves only when told.
        waitUntil("the player ready with the stream's qualities") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            controls.qualities.childCount > 0
        }
        // The expected names are an automatic entry and then each stream height in ascending
        // order, so the stream must offer these three heights.
        val names = (0 until controls.qualities.childCount).map { row(it).findViewById<TextView>(R.id.quality_name).text }
        assertEquals(listOf("Авто", "270", "360", "576"), names)

        videoView.showController()
        controls.settings.performClick()
        assertEquals(View.VISIBLE, controls.qualities.visibility)
        // Row 2 is the 360 entry: choosing it must hide the list, move the pointer to that row and
        // cap maxVideoHeight at 360.
        row(2).performClick()
        assertEquals(View.GONE, controls.qualities.visibility)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE),
            (0..3).map { row(it).findViewById<View>(R.id.pointer).visibility })
        assertEquals(360, player.trackSelectionParameters.maxVideoHeight)
        row(0).performClick()
        // Choosing Auto removes the cap, and Int.MAX_VALUE is the track selector's default for
        // maxVideoHeight.
        assertEquals(Int.MAX_VALUE, player.trackSelectionParameters.maxVideoHeight)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.pointer).visibility)

        // Any show or hide of the controller closes the list.
        controls.settings.performClick()
        // Settings reopens the list first, so it is the hide that must close it.
        videoView.hideController()
        assertEquals(View.GONE, controls.qualities.visibility)

        // Leaving the tab releases the player (its playback thread ends) and locks portrait.
        main.binding.content.bottomNavigationView.selectedItemId = R.id.navigation_main
        // Release is detected through the playback looper's thread stopping, so the test waits for
        // it instead of checking at once.
        waitUntil("the player released") { !player.playbackLooper.thread.isAlive }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }

    /**
     * Changing the qualifiers only updates the resources; configurationChange delivers the new
     * configuration to the activity, as a rotation would.
     */
    private fun rotate(qualifier: String) {
        RuntimeEnvironment.setQualifiers(qualifier)
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
    }

    /**
     * Fullscreen means both the action bar and the bottom navigation are hidden; the button's icon
     * is identified by the resource id its drawable was created from.
     */
    private fun assertBars(shown: Boolean, icon: Int) {
        assertEquals(shown, main.supportActionBar!!.isShowing)
        assertEquals(shown, main.binding.content.bottomNavigationView.visibility == View.VISIBLE)
        assertEquals(icon, shadowOf((controls.fullScreen as ImageButton).drawable).createdFromResId)
    }

    @Test
    fun fullscreenButtonConfigurationAndBackKeyRotate() {
        openLive()
        videoView.showController()
        controls.fullScreen.performClick()
        // The button asks for sensor landscape before the configuration has changed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)

        rotate("+land")
        assertBars(false, R.drawable.ic_fullscreen_exit)
        // Once the activity is in landscape, the request becomes user landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, main.requestedOrientation)

        // Back in landscape turns to portrait instead of leaving the screen.
        main.onBackPressedDispatcher.onBackPressed()
        // Back asks for sensor portrait, and the player stays attached instead of the screen being
        // left.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, main.requestedOrientation)
        assertTrue(videoView.isAttachedToWindow)

        rotate("+port")
        assertBars(true, R.drawable.ic_fullscreen_enter)
        // The activity must still be running after the back press and the rotation.
        assertFalse(main.isFinishing)
    }
}
