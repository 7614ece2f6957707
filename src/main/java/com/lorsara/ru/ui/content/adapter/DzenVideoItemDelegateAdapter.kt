/*
 * Builds the adapter delegate that shows a DzenVideoData item from a List<SpasData> as an iframe
 * inside a WebView. On each bind it sizes the frame from the screen width and installs a
 * VideoEnabledWebChromeClient that moves the video between binding.nonVideoLayout and the caller's
 * fullscreenView. It then passes each fullscreen change to onFullscreenToggled and puts the item's
 * video URL into the iframe src as given.
 */
package com.lorsara.ru.ui.content.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.VideoPlayerBinding
import com.lorsara.ru.network.data.DzenVideoData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.video_webview.VideoEnabledWebChromeClient

fun dzenVideoItemDelegate(
    fullscreenView: ViewGroup,
    onFullscreenToggled: (Boolean) -> Unit,
): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<DzenVideoData, SpasData, VideoPlayerBinding>(
        { layoutInflater, parent -> VideoPlayerBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            val displayMetrics = DisplayMetrics()
            (binding.webView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Width is in dp: screen pixels divided by density, less 20. For example, 1080 px at
            // density 2.75 gives 392.7 - 20 = 372.7, and the next line gives a height of about
            // 211.8; both are Floats and go into the markup with their decimals.
            val width = (displayMetrics.widthPixels / displayMetrics.density) - 20
            val height = width / 1.76f
            val videoEnabledWebChromeClient = VideoEnabledWebChromeClient(
                binding.nonVideoLayout,
                fullscreenView
            )
            // Runs on each fullscreen change from the chrome client and passes its Boolean to the
            // caller unchanged.
            videoEnabledWebChromeClient.setOnToggledFullscreen {
                onFullscreenToggled(it)
            }
            binding.webView.settings.domStorageEnabled = true
            binding.webView.webChromeClient = videoEnabledWebChromeClient
            val html = "<!DOCTYPE html>" +
                    "<html> <body>" +
                    "<iframe " +
                    "width=${width} " +
                    "height=${height} " +
                    "src=\"${item.video}\" " +
                    "frameBorder=\"0\" " +
                    "webkitAllowFullScreen " +
                    "mozallowfullscreen " +
                    "allowfullscreen " +
                    "allow=\"clipboard-write; autoplay\">" +
                    "</iframe> " +
                    "</body> " +
                    "</html> "
            // The markup is passed as an inline text/html string in UTF-8, with "dzen.ru" as base
            // URL and no history URL.
            binding.webView.loadDataWithBaseURL("dzen.ru", html, "text/html", "UTF-8", null)
        }
    }
