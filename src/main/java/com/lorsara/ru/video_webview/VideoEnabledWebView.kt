package com.lorsara.ru.video_webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the video rows. The embedded players are scripts, so JavaScript is on; a page's
 * fullscreen request reaches [VideoEnabledWebChromeClient].
 */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
    }
}
