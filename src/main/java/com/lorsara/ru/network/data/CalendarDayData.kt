/*
 * Display-ready day model with background as Int and date as Long, unlike the String fields of
 * CalendarDay.
 */
package com.lorsara.ru.network.data

data class CalendarDayData (
    val background: Int,
    val dayImage: String?,
    val dayText: String?,
    val statute: String,
    val weekName: String?,
    val date: Long
): SpasData
