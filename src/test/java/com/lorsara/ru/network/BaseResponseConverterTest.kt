/*
 * Checks the response-envelope rules of the converter chain, built the way the app builds it:
 * BaseResponseConverter first, then the Gson-backed factory from NetworkModule. Each test feeds
 * raw JSON through Retrofit's responseBodyConverter for a target type, with no HTTP call, so only
 * the converters run.
 */
package com.lorsara.ru.network

import com.lorsara.ru.di.modules.NetworkModule
import com.lorsara.ru.di.modules.ParserModule
import com.lorsara.ru.network.core.error.AuthException
import com.lorsara.ru.network.core.error.EmptyResponseException
import com.lorsara.ru.network.data.responses.SlideResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import java.lang.reflect.Type

/** The envelope rules of ApiService's converter chain, as NetworkModule.provideApi builds it. */
class BaseResponseConverterTest {

    /**
     * Retrofit's builder requires a base URL, but no request is ever made.
     */
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(BaseResponseConverter())
        .addConverterFactory(NetworkModule().provideConverterFactory(ParserModule().provideGson()))
        .baseUrl("http://127.0.0.1/")
        .build()

    /**
     * Retrofit asks the factories in the order they were added, so BaseResponseConverter gets the
     * body before Gson does.
     */
    private fun convert(type: Type, json: String): Any? =
        retrofit.responseBodyConverter<Any?>(type, arrayOf()).convert(json.toResponseBody())

    @Test
    fun unwrapsDataAndGivesEmptyListOnlyForListWhenDataIsMissing() {
        val slides = convert(SlideResponse::class.java, """{"success":true,"data":{"list":[{"link":"l"}]},"error":null}""")
        assertEquals("l", (slides as SlideResponse).list.single().link)
        // When data is null, a List target gives an empty list while an object target gives null.
        assertEquals(emptyList<Any>(), convert(List::class.java, """{"success":true,"data":null}"""))
        assertNull(convert(SlideResponse::class.java, """{"success":true,"data":null}"""))
    }

    @Test
    fun authErrorThrowsWhileOtherErrorsFallThrough() {
        assertThrows(AuthException::class.java) {
            convert(SlideResponse::class.java, """{"success":false,"error":{"code":"error.auth","description":"d"}}""")
        }
        // Only the error.auth code throws; another error code gives null, and a literal null body
        // throws EmptyResponseException.
        assertNull(convert(SlideResponse::class.java, """{"success":false,"error":{"code":"error.validation"}}"""))
        assertThrows(EmptyResponseException::class.java) { convert(SlideResponse::class.java, "null") }
    }
}
