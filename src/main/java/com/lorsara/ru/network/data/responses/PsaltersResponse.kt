package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.Content

class PsaltersResponse(@SerializedName("list") val list: List<Psalter>)

/**
 * Text and audio sit in the nested content, the video on the item itself.
 */
class Psalter(
    @SerializedName("title") val title: String,
    @SerializedName("video") val video: String?,
    @SerializedName("content") val content: Content
)
