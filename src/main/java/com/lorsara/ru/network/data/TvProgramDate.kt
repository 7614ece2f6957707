/*
 * Maps JSON key "day_id" to the program list and "day" to a day string.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class TvProgramDate(@SerializedName("day_id") val programs: List<TvProgramItem>,
                 @SerializedName("day") val day: String)
