/*
 * Defines the host operations that MainActivity implements: snackbars, logo visibility, fullscreen
 * video mode and the keyboard.
 */
package com.lorsara.ru.base

import android.view.View
import android.view.ViewGroup

interface RootHelper {

    fun showSnackbarIfNeeded(res: Int, color: Int? = null)

    fun showSnackbarIfNeeded(s: String)

    fun displayLogo()

    fun hideLogo()

    fun fullscreen()

    fun exitFullscreen()

    fun showKeyboard(view: View?)

    fun fullscreenView(): ViewGroup
}
