/*
 * Plain Exception with a fixed message; it does not extend ApiException, so a catch of
 * ApiException misses it.
 */
package com.lorsara.ru.network.core.error

class EmptyResponseException: Exception("EmptyResponseException")
