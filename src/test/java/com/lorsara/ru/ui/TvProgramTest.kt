/*
 * Checks the TV schedule tab, its repository, and the current-show marking on a single day's page,
 * all against the stub API on Robolectric's device. Before each test the device clock is set to
 * the real time, because the tab names its days and picks today by that clock, and the repository
 * places show times on today's date. midnight and dayStart work in the default time zone through
 * Calendar, which matches how the assertions compare TvDayData.date and prgTime. marked builds a
 * day whose show times are offsets from now, hosts TvProgramItemFragment in a bare
 * FragmentActivity and reads back which laid-out rows show the live icon.
 */
package com.lorsara.ru.ui

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.business.TvProgramRepository
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.network.data.TvDayData
import com.lorsara.ru.network.data.TvProgramItemData
import com.lorsara.ru.ui.tv_program.ARGUMENT_DAY
import com.lorsara.ru.ui.tv_program.TvProgramItemFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The TV schedule tab against the stub API, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class TvProgramTest : StubApiTest() {

    /** Robolectric's device clock starts in 1970; the schedule's "today" needs the real date. */
    @Before
    fun deviceClockAtNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /** Adapter positions of the laid-out rows that show the live icon. */
    private fun RecyclerView.marked() = (0 until childCount).map { getChildAt(it) }
        .filter { it.findViewById<View>(R.id.live_icon).visibility == View.VISIBLE }.map { getChildAdapterPosition(it) }

    /**
     * Truncates a moment to 00:00:00.000 of its day in the default zone; for example, 15:42 on a
     * day gives that day's midnight.
     */
    private fun dayStart(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Calendar.add carries over into the month and year, so on the 1st of a month, midnight(-1) is
     * the last day of the month before.
     */
    private fun midnight(daysFromToday: Int) =
        dayStart(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }.timeInMillis)

    @Test
    fun daysAsTabsTodaySelectedItsCurrentShowMarkedAndLiveLinksOpenLive() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.content.bottomNavigationView.selectedItemId = R.id.navigation_tv_program
        // The tabs appear only after the schedule has loaded; the wait checks tabCount and treats
        // a layout that is not there yet as zero tabs.
        waitUntil("the days' tabs") { (main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount ?: 0) > 0 }
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // The stub serves yesterday to five days ahead.
        val weekday = SimpleDateFormat("EE dd.MM", Locale.forLanguageTag("ru")).format(Date(midnight(2))).uppercase()
        // The first three tabs are named relative to today, and later tabs use the short weekday
        // and dd.MM in Russian, upper-cased.
        assertEquals(listOf("Вчера", "Сегодня", "Завтра", weekday),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.take(4))
        // Seven tabs cover yesterday, today and five days ahead; index 1 is today and must be
        // selected.
        assertEquals(7, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)

        // The pager holds today's page and its neighbours' (each a day's list), today's shown.
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // Each child of the pager is a day's RecyclerView; ViewPager keeps one page on each side
        // of the current one by default, so there are three pages.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as RecyclerView }
        waitUntil("today's list shown") { pages.all { it.visibility == View.VISIBLE } }
        val today = pages.single {
            // Pages are matched to days through the TvDayData argument of the fragment that owns
            // each view, not through their order among the pager's children.
            FragmentManager.findFragment<Fragment>(it).requireArguments().getParcelable<TvDayData>(ARGUMENT_DAY)!!.date == midnight(0)
        }
        // Each time is an HH:mm string; because it is zero-padded, comparing it as text orders it
        // correctly.
        val times = (today.adapter as ListDelegationAdapter<List<SpasData>>).items!!.map { (it as TvProgramItemData).time }
        val now = SimpleDateFormat("HH:mm", Locale.ROOT).format(Date())
        // Today's page carries a single mark, on the last show whose start is at or before the
        // current HH:mm; the other pages carry none.
        assertEquals(listOf(times.indexOfLast { it <= now }), today.marked())
        assertEquals(listOf(emptyList<Int>(), emptyList()), pages.filter { it != today }.map { it.marked() })

        val navController = main.findNavController(R.id.nav_host_fragment_content_main)
        // Tapping a show must open the live tab, and the menu's watch-live item must do the same
        // from the schedule.
        today.getChildAt(0).performClick()
        waitUntil("live after a show's tap") { navController.currentDestination?.id == R.id.navigation_live }
        main.binding.content.bottomNavigationView.selectedItemId = R.id.navigation_tv_program
        waitUntil("the schedule again") { navController.currentDestination?.id == R.id.navigation_tv_program }
        shadowOf(main).clickMenuItem(R.id.action_watch_live)
        waitUntil("live after the menu's item") { navController.currentDestination?.id == R.id.navigation_live }
    }

    @Test
    fun repositoryPutsEachTimeOnTodayAndReadsTheDay() {
        // Calls the repository directly on the api service, without the tab.
        val days = runBlocking { TvProgramRepository(Injector.appComponent().apiService()).tvProgram() }
        // The days run from yesterday to five days ahead, each dated at its own midnight.
        assertEquals((-1..5).map { midnight(it) }, days.map { it.date })
        for (show in days.flatMap { it.programs }) {
            // Every program's prgTime falls on today's date, whatever day it is listed under, and
            // its HH:mm equals its time string.
            assertEquals(midnight(0), dayStart(show.prgTime))
            assertEquals(show.time, SimpleDateFormat("HH:mm", Locale.ROOT).format(Date(show.prgTime)))
        }
    }

    /** Marks of a day's page: the show that started at or before now and whose next show starts after now. */
    private fun marked(date: Long, vararg hoursFromNow: Int): List<Int> {
        // Show times are now plus whole hours; for example, hoursFromNow -2 gives a show that
        // started two hours ago.
        val now = System.currentTimeMillis()
        val day = TvDayData(date, hoursFromNow.map { TvProgramItemData(now + it * 3_600_000L, "", "") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TvProgramItemFragment.newInstance(day)).commitNow()
        // The wait lasts until the list and all its ancestors are visible.
        waitUntil("the day's list") { activity.findViewById<View>(R.id.recycler).isShown }
        return activity.findViewById<RecyclerView>(R.id.recycler).marked()
    }

    @Test
    fun currentShowIsTheLastStartedOneOfToday() {
        // With shows at -2h, -1h and +1h, the mark goes on index 1: the last show that has started
        // and whose successor starts later.
        assertEquals(listOf(1), marked(midnight(0), -2, -1, 1))
        // A show that starts exactly now counts as started.
        assertEquals(listOf(0), marked(midnight(0), 0, 1))
        // The last show of the day runs until the day ends.
        assertEquals(listOf(2), marked(midnight(0), -3, -2, -1))
        // No show has started yet, so nothing is marked.
        assertEquals(emptyList<Int>(), marked(midnight(0), 1, 2))
        // Yesterday's page gets no mark, even though its shows lie in the past.
        assertEquals(emptyList<Int>(), marked(midnight(-1), -2, -1))

        // Today's page left before its centring post runs: the post goes with the view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A single show starting now gives today's page something to centre on.
        val page = TvProgramItemFragment.newInstance(TvDayData(midnight(0), listOf(TvProgramItemData(System.currentTimeMillis(), "", ""))))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        // Running the main looper after the removal must not fail; the test passes if nothing
        // throws.
        ShadowLooper.idleMainLooper()
    }
}
