/*
 * Gson model of one post, where each field maps to the JSON key named in its SerializedName.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class Post(
    @SerializedName("post_title") val title: String,
    @SerializedName("post_content") val content: String,
    @SerializedName("video") val video: String,
    @SerializedName("vk") val vk: String
)
