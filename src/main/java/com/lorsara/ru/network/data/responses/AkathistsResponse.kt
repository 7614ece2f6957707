/*
 * Gson model of an akathists list, where each Akathist holds its title, a thumbnail and nested
 * Content under the matching keys.
 */
package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.Content

class AkathistsResponse(@SerializedName("list") val list: List<Akathist>)

class Akathist(
    @SerializedName("title") val title: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("content") val content: Content
)
