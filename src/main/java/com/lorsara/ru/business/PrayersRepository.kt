/*
 * Fetches prayer, psalter, Gospel and akathist content and reshapes each response into the shared
 * ContentData model, so screens get text, video and audio through one type. Most methods call
 * ApiService, and only partEvangelieFragment uses SimpleApiService, looking content up by a
 * shortcut string. The mappings differ in where each field comes from, and fields a source lacks
 * are set to null or an empty string.
 */
package com.lorsara.ru.business

import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.SimpleApiService
import com.lorsara.ru.network.data.AkathistData
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.EvangelieData
import com.lorsara.ru.network.data.PrayerTag
import com.lorsara.ru.network.data.PrayersData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrayersRepository @Inject constructor(
    private val apiService: ApiService,
    private val simpleApiService: SimpleApiService
) {
    /**
     * Prayers arrive grouped under tags; each tag keeps its title, and its items are mapped one to
     * one in their original order.
     */
    suspend fun prayers() = PrayersData(
        tags = apiService.getPrayers().list.map {
            PrayerTag(
                it.title,
                it.content.map {
                    ContentData(
                        title = it.title,
                        text = it.text,
                        video = it.video,
                        audio = it.audio
                    )
                }
            )
        }
    )

    /**
     * Video is read from the list item itself, while text and audio come from its nested content
     * object.
     */
    suspend fun psalters() = apiService.getPsalters().list.map {
        ContentData(
            title = it.title,
            text = it.content.text,
            video = it.video,
            audio = it.content.audio
        )
    }

    /**
     * The page number is passed straight to the API; audio is null for every Gospel item.
     */
    suspend fun evangelie(page: Int): EvangelieData {
        return apiService.getEvangelie(page).let {
            EvangelieData(
                content = it.content.map { content ->
                    ContentData(
                        title = content.title,
                        text = content.text,
                        video = content.video,
                        audio = null
                    )
                },
                title = it.title
            )
        }
    }

    suspend fun partEvangelieFragment(shortcut: String) =
        simpleApiService.partEvangelieContent(shortcut).let {

            // A missing video becomes an empty string rather than null, while title and audio are
            // always null here.
            ContentData(
                text = it.content,
                video = it.video ?: "",
                title = null,
                audio = null
            )
        }

    suspend fun akathists() = apiService.getAkathists().list.map {
        AkathistData(
            preview = it.thumbnail,
            content = ContentData(
                title = it.title,
                text = it.content.text,
                video = it.content.video,
                audio = it.content.audio
            ),
            title = it.title
        )
    }
}
