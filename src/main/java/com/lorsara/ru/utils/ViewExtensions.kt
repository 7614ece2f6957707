/*
 * View helpers: HTML text through HtmlHelper, image loading through Coil, and a Flow of an
 * EditText's text changes.
 */
package com.lorsara.ru.utils

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import coil3.load
import com.lorsara.ru.utils.html.HtmlHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun TextView.setHtmlText(html: String?) {
    // Null becomes an empty string, so HtmlHelper always receives text.
    text = HtmlHelper.processText(html ?: "")
}

fun ImageView.setImage(url: String?) {
    load(url)
}

/**
 * The field's text after each change, for as long as the flow is collected.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = doOnTextChanged { text, _, _, _ -> trySend(text) }
    // Cancelling the collector removes the watcher, so the field stops sending.
    awaitClose { removeTextChangedListener(watcher) }
}
