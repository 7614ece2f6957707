/*
 * Holds one slide parsed from JSON, each field bound by its SerializedName key; order also arrives
 * as a String.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class Slide(
   @SerializedName("id")       val id: String,
   @SerializedName("order")    val order: String,
   @SerializedName("link")     val link: String,
   @SerializedName("thumbnail") val thumbnail: String,
   @SerializedName("preview") val preview: String
)
