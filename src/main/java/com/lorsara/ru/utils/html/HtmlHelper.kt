package com.lorsara.ru.utils.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Вспомогательный класс для преобразования строк с HTML-тегами в [Spanned]
 * с поддержкой кастомных тегов через [CustomHtmlHandler].
 */
object HtmlHelper {
    /**
     * Tag names matched in CustomHtmlHandler; source text must use them exactly.
     */
    const val CUSTOM_ITALIC = "custom-i"
    const val CUSTOM_STRONG = "custom-strong"
    /**
     * Line breaks are stripped before parsing, so this tag is what adds vertical spacing.
     */
    const val CUSTOM_BIG_BR = "custom-large-br"

    // Переводы строк (в том числе экранированные) удаляются перед разбором.
    fun processText(text: String): Spanned =
        HtmlCompat.fromHtml(
            text.wrapHtml()
                .replace(Regex("\\\\r\\\\n|\\\\r|\\\\n|\\r\\n|\\r|\\n"), ""),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            CustomHtmlHandler()
        )

    /**
     * Оборачивает обрабатываемый текст в теги `<html>`.
     */
    private fun String.wrapHtml(): String = "<html>$this</html>"
}
