package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName

class CalendarResponse(
    @SerializedName("list") val calendarResponse: List<com.lorsara.ru.network.data.CalendarResponse>
)
