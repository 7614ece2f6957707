/*
 * Runs the app's repositories and view models against the stub API from StubApiTest and checks how
 * they map its responses. The first test calls the main repository's suspend functions directly
 * inside runBlocking. The second test goes through the root component's view-model factory, which
 * needs Injector.initRootComponent with an activity first, and it waits on each model's state
 * before reading it. The passage check depends on the gospel list loaded just before it, because
 * its link is taken from the HTML of Matthew's second chapter.
 */
package com.lorsara.ru.business

import com.lorsara.ru.MainActivity
import com.lorsara.ru.StubApiTest
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.EvangelieData
import com.lorsara.ru.ui.evangelie.EvangelieContentViewModel
import com.lorsara.ru.ui.evangelie.EvangelieListViewModel
import com.lorsara.ru.ui.psalters_list.PsaltersListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The repositories, as the app's Dagger graph joins them, against the stub API. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : StubApiTest() {

    @Test
    fun mainRepositoryMapsSlidesCalendarProgramsAndSearch() = runBlocking {
        // appComponent is used here with no further setup, unlike rootComponent in the next test.
        val repository = Injector.appComponent().mainRepository()

        val slides = repository.slides().list
        assertEquals(3, slides.size)
        // Each preview must start with the loopback address of the stub server, with any port
        // after the colon; a link only needs to be non-empty.
        assertTrue(slides.all { it.preview.startsWith("http://127.0.0.1:") && it.link.isNotEmpty() })

        val zone = ZoneId.systemDefault()
        // Each day's date is epoch millis; read in the device's zone it must fall on local
        // midnight, and one day must be the real today, so the stub's calendar has to cover the
        // current date.
        val days = repository.calendar().dayList.map { Instant.ofEpochMilli(it.date).atZone(zone) }
        assertTrue(days.all { it.toLocalTime() == LocalTime.MIDNIGHT })
        assertTrue(days.any { it.toLocalDate() == LocalDate.now() })

        val firstPage = repository.programsFirstPage()
        // The first page holds ten programs; later pages are not requested here.
        assertEquals(10, firstPage.size)
        assertTrue(firstPage.all { it.posts.isNotEmpty() && it.posts[0].video.contains("rutube") })

        // Search ignores case: the mixed-case fragment must find exactly one title, and a query
        // with no match gives an empty list, not an error.
        assertEquals(listOf("Читаем Евангелие"), repository.search("евАНГЕЛ").map { it.title })
        assertEquals(emptyList<Any>(), repository.search("нет такого"))
    }

    @Test
    fun prayersRepositoryMapsPsaltersGospelsAndPassages() {
        // buildActivity followed by get only creates the activity, with no lifecycle calls, which
        // is all the root component needs here.
        Injector.initRootComponent(Robolectric.buildActivity(MainActivity::class.java).get())
        val factory = Injector.rootComponent().getViewModelFactory()

        val psalters = factory.create(PsaltersListViewModel::class.java)
        // The list models start loading once created, so the test waits for dataset to become
        // non-null before it reads the first item.
        waitUntil("psalters") { psalters.state.value?.dataset != null }
        val psalter = psalters.state.value!!.dataset!!.first() as ContentData
        assertTrue(psalter.text.contains("Блажен муж"))
        assertTrue(psalter.audio!!.endsWith(".mp3") && psalter.video!!.contains("rutube"))

        val gospels = factory.create(EvangelieListViewModel::class.java)
        waitUntil("gospels") { gospels.state.value?.dataset != null }
        val list = gospels.state.value!!.dataset!!.map { it as EvangelieData }
        // The titles must end in the four evangelists' names in canonical order; only the last
        // word of each title is compared.
        assertEquals(listOf("Матфея", "Марка", "Луки", "Иоанна"), list.map { it.title!!.substringAfterLast(' ') })

        // The second chapter of Matthew links a passage that has no video.
        val link = Regex("href=\"([^\"]+)\"").find(list[0].content[1].text)!!.groupValues[1]
        // The passage link is the first href in the HTML of Matthew's second chapter, content[1].
        val content = factory.create(EvangelieContentViewModel::class.java)
        content.loadContentPart(link)
        // The passage arrives through events, and peekContent is used to read it.
        waitUntil("passage") { content.events.value != null }
        val passage = content.events.value!!.peekContent()
        assertTrue(passage.text.contains("Отче наш"))
        // A passage without a video gives an empty string, not null.
        assertEquals("", passage.video)
    }
}
