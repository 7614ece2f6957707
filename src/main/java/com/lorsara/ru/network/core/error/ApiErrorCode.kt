/*
 * Holds the string code that the API uses to mark an authentication error.
 */
package com.lorsara.ru.network.core.error

object ApiErrorCode {
    const val AUTH_EXCEPTION = "error.auth"
}
