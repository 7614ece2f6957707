package com.lorsara.ru.utils.html

import android.text.ParcelableSpan

/**
 * Обертка над списком [ParcelableSpan], позволяющая добавлять несколько спанов к одному тегу.
 */
internal class SpanContainer(val list: List<ParcelableSpan>)
