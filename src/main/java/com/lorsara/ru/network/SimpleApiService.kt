/*
 * Separate Retrofit interface for the Evangelie string path, returning ContentResponse for a
 * shortcut segment.
 */
package com.lorsara.ru.network

import com.lorsara.ru.network.data.responses.ContentResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface SimpleApiService {

    @GET("Evangelie/string/{shortcut}")
    suspend fun partEvangelieContent(
        @Path("shortcut") shortcut: String
    ): ContentResponse

}
