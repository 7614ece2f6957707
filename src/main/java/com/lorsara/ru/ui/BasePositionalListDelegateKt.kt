package com.lorsara.ru.ui

/**
 * Delay in milliseconds before a reused row scrolls to item BEGINNING.
 */
internal const val DELAY_SCROLL_MS:Long = 200
internal const val BEGINNING = 0
