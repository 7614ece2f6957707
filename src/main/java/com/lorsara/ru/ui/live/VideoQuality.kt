/*
 * Width and height of one video track; Auto (0x0) stands for adaptive selection.
 */
package com.lorsara.ru.ui.live

class VideoQuality(
    val width: Int,
    val height: Int
) {
    companion object {
        val Auto = VideoQuality(0,0)
    }
}
