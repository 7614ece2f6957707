/*
 * Retrofit interface for the app's REST endpoints, with paths relative to the base URL of the
 * Retrofit instance that creates it. Most methods are suspend functions that return parsed
 * response objects. None carries @OtherResponses, so with BaseResponseConverter installed, each
 * return type is read from the data field of the BaseResponse envelope.
 */
package com.lorsara.ru.network

import com.lorsara.ru.network.data.requests.AskPriestRequest
import com.lorsara.ru.network.data.responses.AkathistsResponse
import com.lorsara.ru.network.data.responses.CalendarResponse
import com.lorsara.ru.network.data.responses.EvangelieResponse
import com.lorsara.ru.network.data.responses.PrayersResponse
import com.lorsara.ru.network.data.responses.ProgramsResponse
import com.lorsara.ru.network.data.responses.PsaltersResponse
import com.lorsara.ru.network.data.responses.SearchResponse
import com.lorsara.ru.network.data.responses.SlideResponse
import com.lorsara.ru.network.data.responses.SpecialProjectsResponse
import com.lorsara.ru.network.data.responses.TvProgramResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("calendar")
    suspend fun getCalendar(): CalendarResponse

    @GET("Evangelie")
    suspend fun getEvangelie(@Query("page") page: Int): EvangelieResponse

    @GET("molitvoslov")
    suspend fun getPrayers(): PrayersResponse

    @GET("psalters")
    suspend fun getPsalters(): PsaltersResponse

    @GET("akathists")
    suspend fun getAkathists(): AkathistsResponse

    @GET("projects")
    suspend fun getSpecialProjects(): SpecialProjectsResponse

    /**
     * No return type is declared, so the result is Unit. SimpleApiService declares the same path
     * returning ContentResponse.
     */
    @GET("Evangelie/string/{shortcut}")
    suspend fun partEvangelieContent(
        @Path("shortcut") shortcut: String
    )

    @GET("tvprogram")
    suspend fun getTvProgram(): TvProgramResponse

    /**
     * The content type is set explicitly. The body is serialized by whichever converter is
     * registered for AskPriestRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("submit-form")
    suspend fun sendFeedback(@Body params: AskPriestRequest)

    /**
     * The search text is sent as the s query parameter, URL-encoded by Retrofit.
     */
    @GET("search")
    suspend fun search(@Query("s") query: String): SearchResponse

    /**
     * Returns Call rather than suspending, so the caller must execute or enqueue it. getProgramsFirstPage
     * hits the same path without a page.
     */
    @GET("programs")
    fun getPrograms(@Query("page") page: Int): Call<ProgramsResponse>

    /**
     * Sends no page parameter at all, so the server chooses which page comes back.
     */
    @GET("programs")
    suspend fun getProgramsFirstPage(): ProgramsResponse

    @GET("slides")
    suspend fun getSlides(): SlideResponse

}
