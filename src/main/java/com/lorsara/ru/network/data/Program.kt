/*
 * Gson model of one program as parsed from JSON, where link is filled from the termUrl key and
 * posts holds nested Post objects.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class Program(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("termUrl") val link: String,
    @SerializedName("posts") val posts: List<Post>,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("preview") val preview: String
)
