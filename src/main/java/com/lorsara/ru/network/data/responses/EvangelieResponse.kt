package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.Content

/**
 * One gospel: its title and its chapters.
 */
class EvangelieResponse(
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: List<Content>
)
