package com.lorsara.ru.di.modules

/**
 * Both values are in seconds, since NetworkModule passes them with TimeUnit.SECONDS.
 */
internal const val CONNECTION_TIMEOUT: Long = 30

internal const val READ_TIMEOUT: Long = 30
