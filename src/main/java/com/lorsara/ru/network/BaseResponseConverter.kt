/*
 * Wraps the declared type as BaseResponse of that type and hands parsing to the next factory in
 * the chain. It then checks the envelope and returns only the payload. A null envelope or an auth
 * error code is logged and rethrown, while other error codes pass without an exception.
 */
package com.lorsara.ru.network

import com.lorsara.ru.network.core.Types
import com.lorsara.ru.network.core.error.ApiErrorCode
import com.lorsara.ru.network.core.error.AuthException
import com.lorsara.ru.network.core.error.EmptyResponseException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Unwraps responses from the [BaseResponse] envelope and throws on API errors,
 * unless the method is marked with [OtherResponses].
 */
class BaseResponseConverter : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit skip this factory, so @OtherResponses methods are parsed
        // as their declared type.
        val otherAnnotations = annotations.filterIsInstance(OtherResponses::class.java)
        if (otherAnnotations.isNotEmpty())
            return null

        // Example: a declared SearchResponse becomes BaseResponse<SearchResponse>, and the next
        // converter parses envelope and payload together.
        val baseResponseType: ParameterizedType = Types.newParameterizedType(BaseResponse::class.java, type)
        val converter = retrofit.nextResponseBodyConverter<BaseResponse<Any>>(
            this, baseResponseType, annotations
        )

        return Converter<ResponseBody, Any?> { body ->
            val response = converter.convert(body)

            try {
                throwIfApiError(response)
            } catch (e: Exception) {
                Timber.e("Api exception thrown: ${e.message}")
                throw e
            }

            when {
                response?.data != null -> response.data
                // With null data, the raw List class yields an empty list and any other type
                // yields null.
                type == List::class.java -> emptyList<Any>()
                else -> null
            }
        }
    }

    private fun throwIfApiError(response: BaseResponse<*>?) {
        if (response == null) throw EmptyResponseException()

        val error = response.error
        if (error?.code == ApiErrorCode.AUTH_EXCEPTION)
            throw AuthException(error.code, error.description)
    }
}
