@file:JvmName("CustomHtmlHandlerKt")

package com.lorsara.ru.utils.html

/**
 * Text size in dip for the break inserted by the large-break tag.
 */
const val VERTICAL_PADDING = 36
const val FONT_CONDENSED = "sans-serif-condensed"
