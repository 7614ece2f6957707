/*
 * Gson model of a content item; all four fields are non-null in Kotlin, yet Gson can leave them
 * null when keys are absent.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class Content(
    @SerializedName("title")
    val title: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("audio")
    val audio: String,

    @SerializedName("video")
    val video: String
)
