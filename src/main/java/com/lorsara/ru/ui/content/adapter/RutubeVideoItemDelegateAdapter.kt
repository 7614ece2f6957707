/*
 * Builds the adapter delegate that shows a RutubeVideoData item as a rutube embed player in a
 * WebView. On each bind it takes the last path segment of item.video as the embed id and sizes an
 * iframe from the screen width the same way as the Dzen delegate. It also routes fullscreen
 * changes to onFullscreenToggled through VideoEnabledWebChromeClient, then loads the markup with
 * "rutube.ru" as base URL.
 */
package com.lorsara.ru.ui.content.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.VideoPlayerBinding
import com.lorsara.ru.network.data.RutubeVideoData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.video_webview.VideoEnabledWebChromeClient

fun rutubeVideoItemDelegate(
    fullscreenView: ViewGroup,
    onFullscreenToggled: (Boolean) -> Unit,
): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<RutubeVideoData, SpasData, VideoPlayerBinding>(
        { layoutInflater, parent -> VideoPlayerBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // Last path segment of the video URL is the embed id
            val regex = "([^\\/]+)\\/?\$".toRegex()
            val id = regex.find(item.video)?.groups?.get(1)?.value
            val displayMetrics = DisplayMetrics()
            (binding.webView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Example: 1080 px at density 2.75 gives 372.7 dp wide and, on the next line, about
            // 211.8 high.
            val width = (displayMetrics.widthPixels / displayMetrics.density) - 20
            val height = width / 1.76f
            val videoEnabledWebChromeClient = VideoEnabledWebChromeClient(
                binding.nonVideoLayout,
                fullscreenView
            )
            videoEnabledWebChromeClient.setOnToggledFullscreen {
                onFullscreenToggled(it)
            }
            binding.webView.webChromeClient = videoEnabledWebChromeClient
            // With a WebViewClient set, the WebView loads navigations itself rather than handing
            // them to another app.
            binding.webView.webViewClient = WebViewClient()
            val html = "<!DOCTYPE html>" +
                    "<html> <body>" +
                    "<iframe " +
                    "width=${width} " +
                    "height=${height} " +
                    "src=\"https://rutube.ru/play/embed/${id}/\" " +
                    "frameBorder=\"0\" " +
                    "webkitAllowFullScreen " +
                    "mozallowfullscreen " +
                    "allowfullscreen " +
                    "allow=\"clipboard-write; autoplay\">" +
                    "</iframe> " +
                    "</body> " +
                    "</html> "
            binding.webView.loadDataWithBaseURL("rutube.ru", html, "text/html", "UTF-8", null)
        }
    }
