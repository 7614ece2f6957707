/*
 * Gson model of one calendar day; each SerializedName gives the JSON key, so dayText and food map
 * to the keys textOfTheDay and trapeza_icon.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave even the non-null String fields
 * holding null.
 */
class CalendarDay(
    @SerializedName("background_color")
    val backgroundColor: String,

    @SerializedName("imageOfTheDay")
    val imageOfTheDay: String?,

    @SerializedName("textOfTheDay")
    val dayText: String,

    @SerializedName("statute")
    val statute: String,

    @SerializedName("date")
    val date: String,

    @SerializedName("fasting")
    val fasting: String?,

    @SerializedName("trapeza_icon")
    val food: String?,

    @SerializedName("week_name")
    val weekName: String?
)
