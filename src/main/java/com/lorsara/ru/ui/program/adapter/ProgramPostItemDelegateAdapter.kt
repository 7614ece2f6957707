/*
 * Builds the list item for a PostData: a title, an HTML description and an embedded video player
 * in a WebView. On each bind it takes the video id from the post's URL, sizes an iframe to the
 * screen width and loads it as inline HTML. The WebView's chrome client gets the item's
 * nonVideoLayout and the shared fullscreenView, and reports fullscreen switches through
 * onFullscreenToggled.
 */
package com.lorsara.ru.ui.program.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ProgramPostItemBinding
import com.lorsara.ru.network.data.PostData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.setHtmlText
import com.lorsara.ru.video_webview.VideoEnabledWebChromeClient

fun videoItemDelegate(
    fullscreenView: ViewGroup,
    onFullscreenToggled: (Boolean) -> Unit,
): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<PostData, SpasData, ProgramPostItemBinding>(
        { layoutInflater, parent -> ProgramPostItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // The video id is the last path segment of the video URL
            val idRegex = Regex("([^\\/]+)\\/?$")
            val id = idRegex.find(item.video)?.groups?.get(1)?.value
            binding.title.text = item.title
            binding.description.setHtmlText(item.description)
            CookieManager.getInstance().setAcceptCookie(true)
            val displayMetrics = DisplayMetrics()
            // This cast throws ClassCastException if the WebView's context is not an Activity.
            val activity = binding.webView.context as Activity
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The screen width in density-independent units, minus 50. For example, 1080 px at
            // density 2.75 gives 342.7, and the iframe height becomes 342.7 / 1.76 ≈ 194.7.
            val width = displayMetrics.widthPixels / displayMetrics.density - 50
            val frameVideo = "<!DOCTYPE html><html> <body align='center'><iframe width=$width height=${width / 1.76f} src=\"https://rutube.ru/play/embed/$id/\" frameBorder=\"0\" webkitAllowFullScreen mozallowfullscreen allowfullscreen allow=\"clipboard-write; autoplay\"></iframe> </body> </html> "
            binding.webView.apply {
                webChromeClient = VideoEnabledWebChromeClient(binding.nonVideoLayout, fullscreenView).apply {
                    onToggledFullscreen = onFullscreenToggled
                }
                webViewClient = WebViewClient()
                loadDataWithBaseURL("rutube.ru", frameVideo, "text/html", "UTF-8", null)
            }
        }
    }
