/*
 * Wraps a list of CalendarDayData as one SpasData block; the list may be empty.
 */
package com.lorsara.ru.network.data

data class CalendarBlockData (
    val dayList: List<CalendarDayData>
): SpasData
