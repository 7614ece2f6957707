/*
 * onShowCustomView stores the page's fullscreen view and its callback, and onHideCustomView reads
 * and clears them, so a hide acts only after a show.
 */
package com.lorsara.ru.video_webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a page's fullscreen video in [videoView] instead of [nonVideoView] and reports each switch
 * to [onToggledFullscreen]: true when the video goes fullscreen, false when it comes back.
 */
class VideoEnabledWebChromeClient(
    private val nonVideoView: View,
    private val videoView: ViewGroup,
) : WebChromeClient() {

    var onToggledFullscreen: (Boolean) -> Unit = {}

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Holds videoView's visibility from before the show and puts it back on hide: a videoView that
     * was GONE before is GONE again after.
     */
    private var videoViewVisibility = View.GONE

    /**
     * The var already yields a JVM setter named setOnToggledFullscreen with the same signature, so
     * this method needs another JVM name.
     */
    @JvmName("setOnToggledFullscreenListener")
    fun setOnToggledFullscreen(listener: (Boolean) -> Unit) {
        onToggledFullscreen = listener
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customView = view
        customViewCallback = callback
        // INVISIBLE hides the page but keeps its layout space.
        nonVideoView.visibility = View.INVISIBLE
        videoView.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        videoViewVisibility = videoView.visibility
        videoView.visibility = View.VISIBLE
        onToggledFullscreen(true)
    }

    override fun onHideCustomView() {
        // If no view is shown, or it is already hidden, this returns without firing the callback
        // or listener again.
        val view = customView ?: return
        videoView.removeView(view)
        videoView.visibility = videoViewVisibility
        nonVideoView.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        onToggledFullscreen(false)
    }
}
