/*
 * Base exception whose message embeds the optional code and description, either of which may be
 * null and then appears as null in the text.
 */
package com.lorsara.ru.network.core.error

open class ApiException(code: String? = null, description: String? = null) : Exception("ApiException(" +
        "code='$code', " +
        "description=$description')")
