/*
 * Replaces each URLSpan in a TextView's styled text with a ClickableSpan that hands the URL to a
 * callback. The new span is drawn without an underline, in a colour from resources. Text that is
 * not Spanned is left untouched. The view then gets a movement method so that taps reach the
 * spans.
 */
package com.lorsara.ru.utils.html

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.lorsara.ru.R
import com.lorsara.ru.utils.LinkMovementMethodWithScrollFix

fun TextView.interceptLinks(onClick: (url: String) -> Unit) {
    val original = text
    if (original !is Spanned) return
    // Spans are swapped on this SpannableString copy, which is set back on the view at the end.
    val spannable = SpannableString(original)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val url = span.url
        spannable.removeSpan(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(url!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.lincColor)
            }
        }
        // The clickable span reuses the removed span's start and end, so the same characters stay
        // linked.
        spannable.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
    movementMethod = LinkMovementMethodWithScrollFix()
    linksClickable = true
}
