/*
 * Wraps a response whose JSON "list" array Gson reads into calendar days.
 */
package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.CalendarDay

class CalendarResponse(
    @SerializedName("list") val days: List<CalendarDay>
)
