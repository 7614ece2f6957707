package com.lorsara.ru.ui.main.adapter

/**
 * Read as milliseconds, these are 3 s and 0.4 s.
 */
private const val SLIDING_TIME = 3_000L
const val ANIMATION_DURATION_MS = 400L
