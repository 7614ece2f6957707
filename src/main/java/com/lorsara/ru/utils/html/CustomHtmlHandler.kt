/*
 * Handles custom tags while Html parses text. An opening italic or strong tag drops a zero-length
 * marker object at the current end of output. The matching closing tag finds a marker of that
 * class, removes it and spans the text written since then with a condensed font, plus italic for
 * the italic tag. The big-break tag has no closing work: on opening it appends two newlines and
 * enlarges the second one to add vertical spacing.
 */
package com.lorsara.ru.utils.html

import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import org.xml.sax.XMLReader

const val VERTICAL_PADDING = 36
const val FONT_CONDENSED = "sans-serif-condensed"

/**
 * Класс, реализующий поддержку кастомных тегов в тексте с помощью механизма [android.text.Html.TagHandler].
 */
class CustomHtmlHandler : Html.TagHandler {
    override fun handleTag(
        opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?
    ) {
        when (tag) {
            HtmlHelper.CUSTOM_ITALIC -> {
                if (opening) start(output as SpannableStringBuilder, ItalicStrike())
                else end(
                    output as SpannableStringBuilder,
                    ItalicStrike::class.java,
                    SpanContainer(
                        listOf(TypefaceSpan(FONT_CONDENSED), StyleSpan(android.graphics.Typeface.ITALIC))
                    )
                )
            }
            HtmlHelper.CUSTOM_STRONG -> {
                if (opening) start(output as SpannableStringBuilder, StrongStrike())
                else end(
                    output as SpannableStringBuilder,
                    StrongStrike::class.java,
                    SpanContainer(listOf(TypefaceSpan(FONT_CONDENSED)))
                )
            }
            HtmlHelper.CUSTOM_BIG_BR -> {
                if (opening) {
                    output?.append("\n\n")
                    // Only the last newline gets the 36 dip size. For example, output of length 10
                    // grows to 12, and the span covers 11..12, making that empty line taller.
                    output?.setSpan(
                        AbsoluteSizeSpan(VERTICAL_PADDING, true),
                        output.length - 1,
                        output.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * The last element of the array is taken as the marker to close; null is returned when no
     * marker of that class exists.
     */
    private fun <T> getLast(text: Spanned, kind: Class<T>): Any? {
        val spans = text.getSpans(0, text.length, kind)
        if (spans.size == 0) return null
        return spans[spans.size - 1]
    }

    private fun start(text: SpannableStringBuilder, mark: Any?) {
        val length = text.length
        // SPAN_MARK_MARK keeps a zero-length marker before text appended at its position, so its
        // start stays where the tag opened.
        text.setSpan(mark, length, length, Spanned.SPAN_MARK_MARK)
    }

    private fun <T> end(text: SpannableStringBuilder, kind: Class<T>, repl: SpanContainer) {
        val length = text.length
        val obj = getLast(text, kind)
        val where = text.getSpanStart(obj)
        text.removeSpan(obj)
        // A tag closed right after it opened gets no spans. Otherwise every span in the container
        // covers where..length, so a marker at 4 with length 9 styles characters 4..8.
        if (where != length) {
            repl.list.forEach {
                text.setSpan(it, where, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
