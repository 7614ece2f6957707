/*
 * Robolectric tests for the prayer, psalter and akathist screens, the text-size bar and
 * HtmlHelper's tag handling. The companion holds screen helpers that EvangelieTest also imports.
 * openPrayerBook is the starting point. current() is the newest fragment in the nav host, and find
 * looks only inside that fragment's view. shownList and showsText poll through waitUntil and idle,
 * so they return only after the stub API's answer has been drawn. The text-size test shows that
 * each step is saved in the settings repository, and that a newly opened text reads it back.
 */
package com.lorsara.ru

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.ui.akathists.AkathistsFragment
import com.lorsara.ru.ui.prayers_list.PrayersListFragment
import com.lorsara.ru.ui.prayers_list.PrayersTitlesFragment
import com.lorsara.ru.ui.psalters_list.PsaltersListFragment
import com.lorsara.ru.utils.html.HtmlHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrayerBookTest : StubApiTest() {

    @Test
    fun prayersTagsOpenTitlesAndContent() {
        // The hub entry's id selects which list opens; the titles come from the stub API.
        val main = openPrayerBook(R.id.prayers)
        val tags = main.shownList(PrayersListFragment::class.java)
        assertEquals(listOf("Утренние молитвы", "Вечерние молитвы", "Молитвы на всякую потребу"), tags.titles())
        tags.row(0).performClick()
        val titles = main.shownList(PrayersTitlesFragment::class.java)
        assertEquals("Молитва мытаря", titles.titles()[0])
        // audio only, video only, neither
        assertEquals(listOf(false, true, false), (0..2).map { titles.row(it).icon(R.id.icon_video) })
        // Only the first prayer's row shows the audio icon.
        assertEquals(listOf(true, false, false), (0..2).map { titles.row(it).icon(R.id.icon_audio) })
        titles.row(2).performClick()
        main.showsText("Святый Боже")
        // The content row shows the prayer's title above its text.
        assertEquals("Трисвятое", main.contentRow().findViewById<TextView>(R.id.title)!!.text.toString())
        // The text is trimmed first, so trailing whitespace or line breaks after the last words do
        // not defeat endsWith.
        assertTrue(main.paragraph().text.trim().endsWith("(Трижды)"))
    }

    @Test
    fun psaltersOpenContent() {
        val main = openPrayerBook(R.id.psalter)
        val list = main.shownList(PsaltersListFragment::class.java)
        assertEquals(listOf("Кафизма 1", "Кафизма 2", "Кафизма 3"), list.titles())
        list.row(1).performClick()
        main.showsText("Псалом 9. Исповемся")
        // One child means the content screen built only the text row, with no video row, for
        // kathisma 2.
        assertEquals(1, main.find<RecyclerView>(R.id.recycler).childCount)

        // online, the item's rutube video comes first; offline, the text alone
        main.onBackPressedDispatcher.onBackPressed()
        main.shownList(PsaltersListFragment::class.java).row(0).performClick()
        main.showsText("Псалом 1. Блажен")
        // For kathisma 1 the first laid-out child is the video row, and its WebView was loaded
        // with HTML embedding the item's rutube player.
        val video = main.find<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(video).lastLoadDataWithBaseURL.data.contains("src=\"https://rutube.ru/play/embed/9ffb800e76372160cbb02415dccd7dec/\""))
        main.onBackPressedDispatcher.onBackPressed()

        // a relative video address: the text alone
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.navigation_content,
            bundleOf("content" to ContentData("Кафизма 1", "<p>Псалом 1. Блажен</p>", null, "/video/1/")))
        main.showsText("Псалом 1. Блажен")
        assertEquals(1, main.find<RecyclerView>(R.id.recycler).childCount)
        main.onBackPressedDispatcher.onBackPressed()
        // With online mode off, the same kathisma that showed a video opens as text alone.
        Injector.appComponent().settingsRepository().setOnlineMode(false)
        main.shownList(PsaltersListFragment::class.java).row(0).performClick()
        main.showsText("Псалом 1. Блажен")
        assertEquals(1, main.find<RecyclerView>(R.id.recycler).childCount)
    }

    @Test
    fun akathistsOpenContent() {
        val main = openPrayerBook(R.id.akathists)
        val list = main.shownList(AkathistsFragment::class.java)
        // The akathist checked is at index 1 of the list, not the first.
        assertEquals("Акафист Пресвятой Богородице", list.titles()[1])
        list.row(1).performClick()
        main.showsText("Взбранной Воеводе")
    }

    @Test
    fun textSizeBarSavesStepAndRedrawsEveryText() {
        val main = openPrayerBook(R.id.psalter)
        main.shownList(PsaltersListFragment::class.java).row(1).performClick()
        main.showsText("Псалом 9.")
        val bar = main.find<View>(R.id.toolbar)
        // The size bar stays hidden until the menu item is used.
        assertFalse(bar.isShown)
        main.textSizeMenuItem()
        assertTrue(bar.isShown)
        // At the starting step the label reads 23 and the paragraph is 22 px.
        assertEquals("23", main.find<TextView>(R.id.text_size).text.toString())
        assertEquals(22f, main.paragraph().textSize)
        // Two steps up: the label goes 23 to 33, the saved step becomes 2 and the paragraph 32 px,
        // so each step adds 5 to both.
        repeat(2) { main.find<View>(R.id.add).performClick() }
        idle()
        assertEquals("33", main.find<TextView>(R.id.text_size).text.toString())
        assertEquals(2, Injector.appComponent().settingsRepository().getTextSize())
        assertEquals(32f, main.paragraph().textSize)
        main.textSizeMenuItem()
        assertFalse(bar.isShown)

        // another text opens at the saved size
        main.onBackPressedDispatcher.onBackPressed()
        main.shownList(PsaltersListFragment::class.java).row(2).performClick()
        main.showsText("Псалом 17.")
        assertEquals(32f, main.paragraph().textSize)
        assertEquals(2, main.find<SeekBar>(R.id.seek).progress)
        // One step down from step 2 gives 27 px.
        main.find<View>(R.id.sub).performClick()
        idle()
        assertEquals(27f, main.paragraph().textSize)
    }

    @Test
    fun htmlHelperDrawsCustomTagsAndDropsNewlines() {
        // The input mixes custom tags, a CRLF, a literal backslash followed by n, and a trailing
        // newline; all line breaks are dropped and custom-large-br becomes two newlines.
        val text = HtmlHelper.processText(
            "<custom-strong>Царю</custom-strong>\r\n Небесный\\n <custom-i>Псалом</custom-i><custom-large-br/>конец\n"
        )
        assertEquals("Царю Небесный Псалом\n\nконец", text.toString())
        // The expected offsets: Царю is 0 to 4, Небесный 5 to 13, Псалом 14 to 20, the two
        // newlines 20 to 22 and конец 22 to 27; only the second newline carries the size span.
        val spans = text.getSpans(0, text.length, Any::class.java).map {
            "${it.javaClass.simpleName}:${text.getSpanStart(it)}-${text.getSpanEnd(it)}"
        }
        // containsAll lets other spans exist too; the list is the failure message so a mismatch
        // shows what was found.
        assertTrue(spans.toString(), spans.containsAll(listOf(
            "TypefaceSpan:0-4", "TypefaceSpan:14-20", "StyleSpan:14-20", "AbsoluteSizeSpan:21-22"
        )))
    }

    companion object {
        /**
         * This advances the paused main looper's clock by 100 ms and runs every task due in that
         * time, including posted and delayed ones.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        /** MainActivity, the bottom navigation's prayer-book tab, then one of the hub's entries. */
        fun openPrayerBook(entry: Int): MainActivity {
            // setup() takes the activity through create, start, resume and becoming visible.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Setting selectedItemId triggers the bottom navigation's listener as a tap would.
            main.binding.content.bottomNavigationView.selectedItemId = R.id.navigation_prayer_book
            idle()
            // The entry is looked up in the hub fragment's view and clicked, and the looper is
            // idled so the navigation happens.
            main.find<View>(entry).performClick()
            idle()
            return main
        }

        /**
         * This is the last fragment added to the nav host's child manager; !! fails if the nav
         * host is absent.
         */
        fun MainActivity.current(): Fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
                .childFragmentManager.fragments.last()

        /**
         * The lookup is limited to the shown fragment's view, so views outside it, like the
         * activity's app bar, are not found; !! fails on a missing id.
         */
        fun <T : View> MainActivity.find(id: Int): T = current().requireView().findViewById<T>(id)!!

        /** The list of the shown fragment, once it is of [type] and has rows. */
        fun MainActivity.shownList(type: Class<out Fragment>): RecyclerView {
            waitUntil(type.simpleName) {
                idle()
                type.isInstance(current()) && find<RecyclerView>(R.id.recycler).childCount > 0
            }
            return find(R.id.recycler)
        }

        /**
         * findViewHolderForAdapterPosition returns null for positions that are not laid out, so
         * row and titles work only for visible rows.
         */
        fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
        fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        fun View.icon(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

        /** The content screen's text row. */
        fun MainActivity.contentRow(): View = find<RecyclerView>(R.id.recycler).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.paragraph) != null }
        }

        fun MainActivity.paragraph(): TextView = contentRow().findViewById(R.id.paragraph)!!

        /** The text-size item of the screen's menu in the app bar. */
        fun MainActivity.textSizeMenuItem() =
            binding.content.toolbar.menu.performIdentifierAction(R.id.action_text_size, 0).also { idle() }

        /** Waits until the shown screen's text starts with [prefix]. */
        fun MainActivity.showsText(prefix: String) = waitUntil(prefix) {
            idle()
            runCatching { paragraph().text.startsWith(prefix) }.getOrDefault(false)
        }
    }
}
