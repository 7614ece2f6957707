/*
 * Robolectric tests for the gospel screens and for the parcelable data passed as navigation
 * arguments. The first test starts at the prayer-book hub and walks the gospel list, the chapter
 * list, a chapter's text, the next-chapter button, passage links and the text-size bar. It uses
 * the screen helpers imported from PrayerBookTest's companion and the stub API that StubApiTest
 * starts. The second test writes each data class into a Parcel and reads it back through its
 * CREATOR. It checks every field, and it checks that the reader stops exactly at the end of its
 * own data.
 */
package com.lorsara.ru

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.PrayerBookTest.Companion.current
import com.lorsara.ru.PrayerBookTest.Companion.find
import com.lorsara.ru.PrayerBookTest.Companion.icon
import com.lorsara.ru.PrayerBookTest.Companion.idle
import com.lorsara.ru.PrayerBookTest.Companion.openPrayerBook
import com.lorsara.ru.PrayerBookTest.Companion.paragraph
import com.lorsara.ru.PrayerBookTest.Companion.row
import com.lorsara.ru.PrayerBookTest.Companion.showsText
import com.lorsara.ru.PrayerBookTest.Companion.shownList
import com.lorsara.ru.PrayerBookTest.Companion.textSizeMenuItem
import com.lorsara.ru.PrayerBookTest.Companion.titles
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.EvangelieData
import com.lorsara.ru.network.data.PrayerTag
import com.lorsara.ru.network.data.PrayersData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.evangelie.EvangelieContentViewModel
import com.lorsara.ru.ui.evangelie.EvangelieListFragment
import com.lorsara.ru.ui.evangelie.EvangeliesHeadsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvangelieTest : StubApiTest() {

    @Test
    fun gospelsChaptersNextChapterAndPassageLinks() {
        // openPrayerBook builds MainActivity, switches to the prayer-book tab and clicks the hub
        // entry with this id.
        val main = openPrayerBook(R.id.evangelie)
        val gospels = main.shownList(EvangelieListFragment::class.java)
        assertEquals(listOf("Евангелие от Матфея", "Евангелие от Марка", "Евангелие от Луки", "Евангелие от Иоанна"), gospels.titles())
        gospels.row(0).performClick()
        val chapters = main.shownList(EvangeliesHeadsFragment::class.java)
        assertEquals(listOf("Глава 1", "Глава 2", "Глава 3"), chapters.titles())
        // Only the first chapter's row is expected to show the video icon.
        assertEquals(listOf(true, false, false), (0..2).map { chapters.row(it).icon(R.id.icon_video) })
        chapters.row(1).performClick()
        // showsText keeps running the main looper until the content screen's paragraph starts with
        // this prefix, so the asynchronous load from the stub can finish.
        main.showsText("Когда же Иисус родился")
        // the text, then the next chapter's button; the next chapter replaces this screen, the last has no button
        main.nextChapter("Глава 3").performClick()
        main.showsText("В те дни приходит Иоанн")
        // Chapter 3 is the last chapter, so its rows are only the text and a spacer, with no
        // ButtonData row for a next chapter.
        assertEquals(listOf("ContentData", "SpaceData"), main.rowKinds())

        // a passage link (no trailing slash) opens that passage on top
        main.paragraph().let { text -> (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text) }
        // single() fails unless the paragraph holds exactly one link; clicking it pushes the
        // passage screen over the chapter, so one back press returns to the chapter.
        main.showsText("И как хотите, чтобы с вами")
        main.onBackPressedDispatcher.onBackPressed()
        main.showsText("В те дни приходит Иоанн")
        // the same request with a trailing slash
        ViewModelProvider(main.current().viewModelStore, Injector.rootComponent().getViewModelFactory() as ViewModelProvider.Factory)
            .get(EvangelieContentViewModel::class.java).loadContentPart(api.baseUrl() + "Evangelie/string/jn-3-16/")
        // The view model above comes from the shown fragment's own store, so loadContentPart acts
        // on the screen in view; the passage must open whether or not its address ends in a slash.
        main.showsText("Ибо так возлюбил Бог мир")
        // The first press leaves the passage and the second leaves the chapter screen, which is
        // back on the chapter list because the next chapter replaced chapter 2 rather than
        // stacking on it.
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("Глава 1", "Глава 2", "Глава 3"), main.shownList(EvangeliesHeadsFragment::class.java).titles())

        // the size bar as on the content screen
        main.shownList(EvangeliesHeadsFragment::class.java).row(0).performClick()
        main.showsText("Родословие")
        // The first call opens the size bar; calling it again would close it.
        main.textSizeMenuItem()
        main.find<android.view.View>(R.id.add).performClick()
        idle()
        // One step up from the starting size moves the label from 23 to 28 and the paragraph from
        // 22 to 27 px, the same five-per-step scale the psalter test checks.
        assertEquals("28", main.find<TextView>(R.id.text_size).text.toString())
        assertEquals(27f, main.paragraph().textSize)
        // Chapter 1 has a video, so its video row comes before the text, followed by the
        // next-chapter button and the spacer.
        assertEquals(listOf("RutubeVideoData", "ContentData", "ButtonData", "SpaceData"), main.rowKinds())
    }

    @Test
    fun navigationArgumentsSurviveAParcel() {
        // full fills every field; bare has null title, audio and video and an empty text, so nulls
        // and empty strings must survive the parcel separately.
        val full = ContentData("Глава 1", "<p>текст</p>", "a.mp3", "https://rutube.ru/video/1/")
        val bare = ContentData(null, "", null, null)
        roundTrip(full, ContentData.CREATOR).let { assertEquals(listOf("Глава 1", "<p>текст</p>", "a.mp3", "https://rutube.ru/video/1/"), it.fields()) }
        roundTrip(bare, ContentData.CREATOR).let { assertEquals(listOf(null, "", null, null), it.fields()) }
        roundTrip(EvangelieData(listOf(full, bare), "Евангелие от Марка"), EvangelieData.CREATOR).let {
            assertEquals("Евангелие от Марка", it.title)
            assertEquals(listOf(full.fields(), bare.fields()), it.content.map { c -> c.fields() })
        }
        // An empty content list with a null title must come back as null and size 0.
        roundTrip(EvangelieData(emptyList(), null), EvangelieData.CREATOR).let { assertEquals(null to 0, it.title to it.content.size) }
        // Tags with two items, no items and one item check nested lists of every length.
        val tags = PrayersData(listOf(PrayerTag("Утренние", listOf(full, bare)), PrayerTag("Вечерние", emptyList()), PrayerTag("Всякие", listOf(bare))))
        roundTrip(tags, PrayersData.CREATOR).let {
            assertEquals(listOf("Утренние", "Вечерние", "Всякие"), it.tags.map { t -> t.title })
            assertEquals(listOf(listOf(full.fields(), bare.fields()), emptyList(), listOf(bare.fields())), it.tags.map { t -> t.content.map { c -> c.fields() } })
        }
        // A PrayerTag is also read on its own through its own CREATOR, not only inside
        // PrayersData.
        roundTrip(tags.tags[0], PrayerTag.CREATOR).let { assertEquals("Утренние" to 2, it.title to it.content.size) }
    }

    /**
     * The fields in constructor order, so ContentData values can be compared as lists.
     */
    private fun ContentData.fields() = listOf(title, text, audio, video)

    /** Written, then read back through the CREATOR, as a navigation argument is. */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // A sentinel is written after the value; if createFromParcel reads too few or too many
            // bytes, the next int is not 42 and the assertion fails.
            parcel.writeInt(42)
            // The parcel is rewound so the creator reads from the first byte written.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel).also { assertEquals("read past its own data", 42, parcel.readInt()) }
        } finally {
            // Recycling in finally returns the parcel even when the read or the assertion throws.
            parcel.recycle()
        }
    }

    /**
     * items!! fails the test if the adapter has no list yet; the names are the item classes, for
     * example ContentData or SpaceData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MainActivity.rowKinds() =
        (find<RecyclerView>(R.id.recycler).adapter as ListDelegationAdapter<List<SpasData>>).items!!.map { it.javaClass.simpleName }

    /** The row after the text: the button, titled with the next chapter's title. */
    private fun MainActivity.nextChapter(title: String): Button =
        (find<RecyclerView>(R.id.recycler).row(1) as Button).also { assertEquals(title, it.text.toString()) }
}
