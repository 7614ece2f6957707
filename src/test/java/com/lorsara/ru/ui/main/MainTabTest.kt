/*
 * Runs MainActivity's main tab against the stub API and its data.json, and checks the slides,
 * programs and calendar blocks and what taps on them open. A @Before step moves Robolectric's
 * device clock and replaces Coil's singleton image loader, and both tests depend on it. The tests
 * read the stub's file directly to get the expected slide links, the program count and the
 * calendar entry for today's weekday. runFor drives the main looper in 16 ms steps and draws the
 * decor view at each step, and pageOf picks the shown page by comparing each child's left edge
 * with the pager's scroll.
 */
package com.lorsara.ru.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.imageDecoderEnabled
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.ui.main.adapter.CalendarBlockAdapter
import com.lorsara.ru.ui.main.adapter.ProgramsBlockAdapter
import com.lorsara.ru.ui.main.adapter.SlidesBlockAdapter
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class MainTabTest : StubApiTest() {

    /**
     * The relative path is resolved against the working directory, so the tests must run from the
     * folder that holds stubs.
     */
    private val data = JsonParser.parseReader(File("stubs/api/data.json").reader()).asJsonObject

    /**
     * Robolectric's device: its clock starts on 1 January 1970, and the calendar compares only the
     * day of the year, so the clock moves to the stub's today in 1972 (a leap year, for 31 December);
     * its ImageDecoder decodes nothing, so the pictures go through BitmapFactory.
     */
    @OptIn(DelicateCoilApi::class)
    @Before
    fun setUpTheDevice() {
        // 730 days after 1 January 1970 is 1 January 1972, and adding today's day-of-year minus
        // one reaches the same day of the year; for example, day 32 gives 1 February 1972.
        ShadowSystemClock.advanceBy(Duration.ofDays(730L + LocalDate.now().dayOfYear - 1))
        val app = RuntimeEnvironment.getApplication()
        // With imageDecoderEnabled(false), Coil decodes through BitmapFactory; setUnsafe replaces
        // the singleton image loader.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(app).imageDecoderEnabled(false).build())
    }

    @Test
    fun mainTabShowsTheStubsBlocksAndReactsToTaps() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)!!
        // The adapter holds three blocks, but only the first two are laid out at first.
        waitUntil("the three blocks") { recycler.adapter?.itemCount == 3 && recycler.childCount == 2 }
        assertEquals(View.GONE, main.findViewById<View>(R.id.loader)!!.visibility)
        assertTrue(main.binding.content.image.isShown)

        // Slides: a looping pager over the stub's slides, with one indicator dot a slide.
        val slides = recycler.findViewHolderForAdapterPosition(0) as SlidesBlockAdapter.ViewHolder
        val pager = slides.binding.viewPager
        val links = data.getAsJsonArray("slides").map { it.asJsonObject["link"].asString }
        // indicatorCount is the real number of slides, while the adapter's count is larger, so the
        // pager can loop.
        assertEquals(links.size, pager.indicatorCount)
        assertTrue(pager.adapter!!.count > links.size)
        val dots = slides.binding.indicator.getChildAt(0) as ViewGroup
        assertEquals(links.size, dots.childCount)
        // The page at the current scroll must get a drawable in its image.
        waitUntil("slide pictures") { pageOf(pager)?.findViewById<android.widget.ImageView>(R.id.image)?.drawable != null }

        // It turns by itself, the indicator follows, and it stands still while paused.
        val first = pager.currentItem
        // The pager is expected to turn exactly once in six seconds.
        main.runFor(6)
        assertEquals(first + 1, pager.currentItem)
        val highlighter = slides.binding.indicator.getChildAt(1)
        // The highlighter moves by translationX to the left edge of the new slide's dot; positions
        // wrap modulo the slide count, so item 5 with 3 slides is dot 2.
        assertEquals(dots.getChildAt((first + 1) % links.size).left.toFloat(), highlighter.translationX)
        controller.pause()
        main.runFor(12)
        assertEquals(first + 1, pager.currentItem)
        controller.resume()
        main.runFor(6)
        assertEquals(first + 2, pager.currentItem)

        pageOf(pager)!!.findViewById<View>(R.id.image)!!.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The intent's data is the link of the slide being shown, again indexed modulo the slide
        // count.
        assertEquals(links[pager.currentItem % links.size], opened.dataString)

        // Programs: the first page of ten, the rest loaded on scrolling to the end.
        val programs = (recycler.findViewHolderForAdapterPosition(1) as ProgramsBlockAdapter.ViewHolder).binding.recycler
        assertEquals("Слово пастыря", programs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)!!.text)
        // Scrolling to the tenth item, the last of the first page, must load the rest until the
        // count matches the stub's programs.
        programs.scrollToPosition(9)
        waitUntil("the second page") { programs.adapter!!.itemCount == data.getAsJsonArray("programs").size() }

        // Calendar, below: opened on today, shown in red, with the day's statute, text and picture.
        recycler.scrollToPosition(2)
        waitUntil("the calendar") { recycler.findViewHolderForAdapterPosition(2) != null }
        val calendar = (recycler.findViewHolderForAdapterPosition(2) as CalendarBlockAdapter.ViewHolder).binding.pager
        val days = calendar.getChildAt(0) as RecyclerView
        waitUntil("today's page") { days.findViewHolderForAdapterPosition(calendar.currentItem) != null }
        // Today is expected at index 3 of the calendar's pages.
        assertEquals(3, calendar.currentItem)
        val today = days.findViewHolderForAdapterPosition(3)!!.itemView
        // The stub's calendar entries are chosen by weekday, with Monday at index 0; the expected
        // statute and readings come from that entry.
        val template = data.getAsJsonArray("calendar")[LocalDate.now().dayOfWeek.value - 1] as JsonObject
        assertEquals("%02d".format(LocalDate.now().dayOfMonth), today.text(R.id.day))
        // Today's date number is zero-padded to two digits and shown in red.
        assertEquals(ContextCompat.getColor(main, R.color.red), today.findViewById<TextView>(R.id.day)!!.currentTextColor)
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.today)!!.visibility)
        assertEquals(template["statute"].asString, today.text(R.id.status))
        // The expected readings are the rest of the paragraph that starts with that word, up to
        // its closing tag.
        val readings = template["textOfTheDay"].asString.substringAfter("<p>Чтения").substringBefore("</p>")
        assertTrue(today.text(R.id.text).contains("Чтения$readings"))
        assertTrue(today.text(R.id.day_name).isNotEmpty() && today.text(R.id.month).isNotEmpty())
        waitUntil("the day's picture") { today.findViewById<android.widget.ImageView>(R.id.dayImage)!!.drawable != null }

        // A program opens the program screen with that program; the logo is only on the main tab.
        recycler.scrollToPosition(0)
        // Both lists go back to their start so that the first program's row exists to tap.
        programs.scrollToPosition(0)
        waitUntil("first program") { programs.findViewHolderForAdapterPosition(0) != null }
        programs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The logo hides when the main tab is left, which marks the navigation as done.
        waitUntil("program screen") { !main.binding.content.image.isShown }
        val navController = main.findNavController(R.id.nav_host_fragment_content_main)
        assertEquals(R.id.navigation_program, navController.currentDestination!!.id)
        // The program is passed as a Parcelable under program_argument.
        val program = navController.currentBackStackEntry!!.arguments!!.getParcelable<ProgramData>("program_argument")
        assertEquals("Слово пастыря", program!!.title)

        // Back on the tab, the new slides pager also stands still while the activity is paused.
        navController.popBackStack()
        waitUntil("main tab again") { main.binding.content.image.isShown }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // After popBackStack the tab's view is built again, so its recycler and slides pager are
        // looked up afresh.
        val recyclerAgain = host.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil("its blocks") { recyclerAgain.childCount > 0 }
        val pagerAgain = (recyclerAgain.findViewHolderForAdapterPosition(0) as SlidesBlockAdapter.ViewHolder).binding.viewPager
        controller.pause()
        val shown = pagerAgain.currentItem
        // While paused, the new pager must not turn either.
        main.runFor(6)
        assertEquals(shown, pagerAgain.currentItem)
    }

    /** The slides and programs rows, scrolled off and bound again, come back where they were left. */
    @Test
    fun blocksKeepTheirPositionWhenBoundAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)!!
        // With no view cache, holders that scroll off are recycled and bound again, so position
        // restoring is tested through binding.
        recycler.setItemViewCacheSize(0)
        waitUntil("the blocks") { recycler.childCount == 2 }
        val pager = (recycler.findViewHolderForAdapterPosition(0) as SlidesBlockAdapter.ViewHolder).binding.viewPager
        val programs = (recycler.findViewHolderForAdapterPosition(1) as ProgramsBlockAdapter.ViewHolder).binding.recycler
        val start = pager.currentItem
        // Moves the pager two slides on, without animation.
        pager.setCurrentItem(start + 2, false)
        (programs.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(5, 0)
        waitUntil("programs scrolled") { (programs.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 5 }

        recycler.scrollToPosition(2)
        // Both holders must be gone before the list scrolls back.
        waitUntil("blocks scrolled off") { recycler.findViewHolderForAdapterPosition(0) == null && recycler.findViewHolderForAdapterPosition(1) == null }
        recycler.scrollToPosition(0)
        waitUntil("blocks bound again") { recycler.findViewHolderForAdapterPosition(1) != null }
        val slidesAgain = recycler.findViewHolderForAdapterPosition(0) as SlidesBlockAdapter.ViewHolder
        // The slides pager must come back exactly to start + 2.
        assertEquals(start + 2, slidesAgain.binding.viewPager.currentItem)
        val programsAgain = (recycler.findViewHolderForAdapterPosition(1) as ProgramsBlockAdapter.ViewHolder).binding.recycler
        waitUntil("programs restored") { (programsAgain.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 5 }
    }

    /** The page the pager shows. */
    private fun pageOf(pager: androidx.viewpager.widget.ViewPager): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }

    /** Runs the main looper for [seconds], drawing a frame every 16 ms (Robolectric draws none). */
    private fun MainActivity.runFor(seconds: Long) {
        // A 1×1 bitmap is enough, since the drawing is done only to run the views' draw passes.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Runs seconds × 1000 / 16 steps; for example, 6 seconds gives 375 frames.
        repeat((seconds * 1000 / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.decorView.draw(canvas)
        }
    }

    /**
     * Throws if the view is missing, so an absent view fails the test.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
}
