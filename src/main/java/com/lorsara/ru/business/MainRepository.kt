/*
 * Turns ApiService responses into the app's own models for the main screen: slides, calendar days,
 * program lists, search results, and sending a question. Each suspend method makes one network
 * call and maps the result item by item, in order, with no catching, so call failures reach the
 * caller as they are. Programs come two ways: programsFirstPage fetches one list directly, while
 * programs builds a paged LiveData stream driven by the injected data source factory.
 */
package com.lorsara.ru.business

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.data.CalendarBlockData
import com.lorsara.ru.network.data.CalendarDayData
import com.lorsara.ru.network.data.PostData
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SlideData
import com.lorsara.ru.network.data.SlidesBlockData
import com.lorsara.ru.network.data.requests.AskPriestRequest
import com.lorsara.ru.ui.main.ProgramsDataSourceFactory
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainRepository @Inject constructor(
    private val apiService: ApiService,
    private val programsDataSourceFactory: ProgramsDataSourceFactory
) {
    suspend fun slides() = SlidesBlockData(
        list = apiService.getSlides().list.map {
            SlideData(it.link, it.thumbnail)
        }
    )

    suspend fun calendar() =
        CalendarBlockData(
            dayList = apiService.getCalendar().days.map {
                CalendarDayData(
                    Color.RED,
                    dayImage = it.imageOfTheDay,
                    dayText = it.dayText,
                    statute = it.statute,
                    weekName = it.weekName,
                    date = SimpleDateFormat("yyyy-MM-dd").parse(it.date)?.time ?: System.currentTimeMillis()
                )
            }
        )

    fun programs(): LiveData<PagedList<ProgramData>> {
        // Pages hold ten items; setEnablePlaceholders is called twice, and the later true value is
        // what the built config carries.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setEnablePlaceholders(true)
            .build()

        // Each call builds a new LiveData backed by its own new two-thread fetch executor.
        return LivePagedListBuilder<Int, ProgramData>(programsDataSourceFactory, config)
            .setFetchExecutor(Executors.newFixedThreadPool(2))
            .build()
    }

    suspend fun programsFirstPage(): List<ProgramData> {
        return apiService.getProgramsFirstPage().list.map {
            ProgramData(
                title = it.title,
                preview = it.thumbnail,
                posts = it.posts.map { PostData(it.title, it.content, it.video) }
            )
        }
    }

    suspend fun askPriest(name: String, email: String, message: String) {
        apiService.sendFeedback(AskPriestRequest(name, email, message))
    }

    /**
     * Results are mapped exactly as in programsFirstPage; inside the posts lambda, it refers to
     * each post, not the program.
     */
    suspend fun search(query: String): List<ProgramData> {
        return apiService.search(query).list.map {
            ProgramData(
                title = it.title,
                preview = it.thumbnail,
                posts = it.posts.map { PostData(it.title, it.content, it.video) }
            )
        }
    }
}
