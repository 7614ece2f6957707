/*
 * ApiException subtype for authentication failures; code and description go straight to the base
 * message.
 */
package com.lorsara.ru.network.core.error

class AuthException(code: String?, description: String?) : ApiException(code, description)
