/*
 * Robolectric tests for program search, SearchViewModel, ProgramsDataSource's handling of failed
 * requests, and the drawer's program list with a program's posts and fullscreen video. These
 * helpers use the nav host's primaryNavigationFragment, which can be null, so start() waits for
 * it. Here titles() reads only the laid-out children, and row() scrolls a position into view
 * before returning it. pageOne is the stub's first page of programs. typeAndWait gives the search
 * field more than a second of looper time, so work it delays after a text change can run.
 */
package com.lorsara.ru

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.findNavController
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.ui.main.MainFragment
import com.lorsara.ru.ui.main.ProgramsDataSource
import com.lorsara.ru.ui.program.ProgramFragment
import com.lorsara.ru.ui.search.SearchFragment
import com.lorsara.ru.ui.search.SearchViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ProgramsSearchTest : StubApiTest() {

    /**
     * The stub's first page of ten program titles; the screens may lay out fewer rows, so checks
     * compare against take(childCount).
     */
    private val pageOne = listOf("Слово пастыря", "Беседы о вере", "Святыни России", "Читаем Евангелие",
        "Уроки церковнославянского", "Церковное пение", "Паломник", "Вопросы священнику", "Воскресная школа",
        "История Церкви")

    /**
     * The activity counts as ready only once the nav host has a primary fragment.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { main -> waitUntil("main tab") { main.current() != null } }

    private fun MainActivity.current(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.recycler() = current()!!.requireView().requireViewById<RecyclerView>(R.id.recycler)

    /** The titles of the rows the list has laid out. */
    private fun RecyclerView.titles() = (0 until childCount).map {
        getChildAt(it).requireViewById<TextView>(R.id.title).text.toString()
    }

    /** The row at the position, scrolled into view. */
    private fun RecyclerView.row(position: Int): View {
        // The view holder exists only after the next layout pass, so the method waits for it after
        // scrolling.
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun typeAndWait(field: EditText, text: String) {
        field.setText(text)
        // This advances the main looper's clock by 1100 ms after the text change, so tasks the
        // screen schedules with a delay run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun searchListsFirstPageThenResultsOfTheQueryAndWarnsWhenNoneMatch() {
        val main = start()
        // The shadow fires the options item as if the search icon in the app bar were tapped.
        shadowOf(main).clickMenuItem(R.id.action_search)
        waitUntil("search screen") { main.current() is SearchFragment }
        val view = main.current()!!.requireView()
        val query = view.requireViewById<EditText>(R.id.query)
        val warning = view.requireViewById<View>(R.id.warning_empty_results)
        // The search screen hides the activity's action bar.
        assertFalse(main.supportActionBar!!.isShowing)
        waitUntil("first page") { main.recycler().childCount > 0 }
        assertEquals(pageOne.take(main.recycler().childCount), main.recycler().titles())
        // All ten first-page programs are in the adapter, and the query field has focus.
        assertEquals(10, main.recycler().adapter!!.itemCount)
        assertTrue(query.hasFocus())

        typeAndWait(query, "пение")
        // Only one program matches, and the list is visible.
        waitUntil("search results") { main.recycler().adapter!!.itemCount == 1 && main.recycler().isShown }
        assertEquals(listOf("Церковное пение"), main.recycler().titles())

        // A query with no match shows the empty warning and hides the list.
        typeAndWait(query, "нет такого")
        waitUntil("empty warning") { warning.isShown }
        assertFalse(main.recycler().isShown)

        // Clearing empties the field, and after the delay the list shows the ten first-page items
        // again with no warning.
        view.requireViewById<View>(R.id.clear).performClick()
        assertEquals("", query.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        waitUntil("first page again") { main.recycler().isShown && main.recycler().adapter!!.itemCount == 10 }
        assertFalse(warning.isShown)

        // Opening a program leaves the search view, and the field then has one watcher fewer than
        // before.
        val watchers = shadowOf(query).watchers.size
        main.recycler().row(2).requireViewById<View>(R.id.title).performClick()
        waitUntil("program screen") { main.current() is ProgramFragment }
        // The left view's field is no longer watched.
        assertEquals(watchers - 1, shadowOf(query).watchers.size)
        // The program screen shows the action bar again, titled with the program clicked, the
        // third first-page item.
        assertEquals("Святыни России", main.supportActionBar!!.title)
        assertTrue(main.supportActionBar!!.isShowing)

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("search again") { main.current() is SearchFragment && main.current()?.view != null }
        assertFalse(main.supportActionBar!!.isShowing)
        // The toolbar's first ImageButton child is its navigation button; clicking it returns to
        // the main tab, where the action bar shows again.
        main.current()!!.requireView().requireViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        waitUntil("main tab") { main.current() is MainFragment }
        assertTrue(main.supportActionBar!!.isShowing)
    }

    @Test
    fun searchViewModelSendsNothingForOneOrTwoLettersAndReloadsTheFirstPageWhenEmpty() {
        val main = start()
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.navigation_search)
        waitUntil("search screen") { main.current() is SearchFragment }
        // The fragment's own store and the app's factory return the same view model instance the
        // screen uses.
        val viewModel = ViewModelProvider(main.current()!!.viewModelStore,
            Injector.rootComponent().getViewModelFactory() as ViewModelProvider.Factory)[SearchViewModel::class.java]
        waitUntil("first page") { viewModel.state.value is SearchViewModel.State.Success }
        val firstPage = viewModel.state.value
        val firstPageJob = viewModel.job

        // Queries of one or two letters start no job and leave the state object as it was.
        viewModel.searchRequest("a")
        viewModel.searchRequest("ab")
        assertSame(firstPageJob, viewModel.job)
        assertSame(firstPage, viewModel.state.value)

        // This query matches one program, Русские монастыри.
        viewModel.searchRequest("монаст")
        val searchJob = viewModel.job!!
        waitUntil("results") { searchJob.isCompleted }
        assertEquals(listOf("Русские монастыри"),
            (viewModel.state.value as SearchViewModel.State.Success).results.map { it.title })

        // An empty query starts a new job that reloads the full first page.
        viewModel.searchRequest("")
        assertNotSame(searchJob, viewModel.job)
        waitUntil("first page again") { viewModel.job!!.isCompleted }
        assertEquals(pageOne, (viewModel.state.value as SearchViewModel.State.Success).results.map { it.title })

        // A search sent before the first page arrives: the first page does not overwrite its results.
        val early = ViewModelProvider(ViewModelStore(), Injector.rootComponent().getViewModelFactory() as ViewModelProvider.Factory)[SearchViewModel::class.java]
        val earlyFirstPageJob = early.job!!
        early.searchRequest("монаст")
        waitUntil("both done") { earlyFirstPageJob.isCompleted && early.job!!.isCompleted }
        assertEquals(listOf("Русские монастыри"), (early.state.value as SearchViewModel.State.Success).results.map { it.title })
    }

    @Test
    fun programsSourceAnswersPagingWithAnEmptyPageWhenTheRequestFails() {
        // No server at all, then the stub's 404.
        for (base in listOf("http://127.0.0.1:1/", api.baseUrl() + "missing/")) {
            val apiService = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java)
            var page: List<ProgramData>? = null
            // A request size of 10 without placeholders; both onResult overloads record the page,
            // since the callback does not fix which one is called.
            ProgramsDataSource(apiService).loadInitial(PageKeyedDataSource.LoadInitialParams(10, false),
                object : PageKeyedDataSource.LoadInitialCallback<Int, ProgramData>() {
                    override fun onResult(data: List<ProgramData>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {
                        page = data
                    }

                    override fun onResult(data: List<ProgramData>, previousPageKey: Int?, nextPageKey: Int?) {
                        page = data
                    }
                })
            waitUntil("paging's answer from $base") { page != null }
            assertEquals(emptyList<ProgramData>(), page)
        }
    }

    @Test
    fun drawerProgramsListPagesOnScrollAndOpensTheProgramWithItsPosts() {
        val main = start()
        main.binding.navigationView.menu.performIdentifierAction(R.id.navigation_programs, 0)
        waitUntil("first page") { main.recycler().childCount > 0 }
        assertEquals(pageOne.take(main.recycler().childCount), main.recycler().titles())

        // Scrolling to the tenth row loads the next page, giving 13 items, so the second page
        // holds three.
        main.recycler().scrollToPosition(9)
        waitUntil("next page") { main.recycler().adapter!!.itemCount == 13 }
        main.recycler().scrollToPosition(12)
        // Scrolling to position 12 lays out the last row.
        waitUntil("last row") { "Православный календарь" in main.recycler().titles() }

        main.recycler().row(0).requireViewById<View>(R.id.title).performClick()
        waitUntil("program screen") { main.current() is ProgramFragment }
        assertEquals("Слово пастыря", main.supportActionBar!!.title)
        // The program has two posts: row 0 holds Выпуск 1 and row 1 holds Выпуск 2.
        waitUntil("posts") { main.recycler().adapter?.itemCount == 2 }
        assertEquals(listOf("Слово пастыря. Выпуск 2", "Слово пастыря. Выпуск 1"),
            listOf(1, 0).map { main.recycler().row(it).requireViewById<TextView>(R.id.title).text.toString() })
        val row = main.recycler().row(0)
        // The description is trimmed because the shown text may carry surrounding whitespace.
        assertEquals("Выпуск 1: беседа о посте.", row.requireViewById<TextView>(R.id.description).text.toString().trim())
        // The post's WebView was loaded with HTML embedding its rutube player.
        val webView = shadowOf(row.requireViewById<android.webkit.WebView>(R.id.webView))
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains(
            "https://rutube.ru/play/embed/276a40766f69947d20ab491d95077fb2/"))

        // A page's fullscreen request moves its video into the activity's video layout, in landscape.
        val video = View(main)
        // A plain View stands for the page's fullscreen video; the callback does nothing.
        webView.webChromeClient.onShowCustomView(video, object : WebChromeClient.CustomViewCallback {
            override fun onCustomViewHidden() {}
        })
        // The view is added to the activity's video layout and the orientation is set to
        // landscape; hiding removes it and sets portrait.
        assertSame(main.binding.videoLayout, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        webView.webChromeClient.onHideCustomView()
        assertNull(video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }
}
