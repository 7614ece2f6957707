/*
 * Fetches the TV schedule through ApiService and maps each listed day to a TvDayData. Each
 * program's "HH:mm" text becomes a timestamp on the current date, not on that day's own date. The
 * day text is parsed as "dd.MM.yy" into epoch milliseconds.
 */
package com.lorsara.ru.business

import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.data.TvDayData
import com.lorsara.ru.network.data.TvProgramItemData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TvProgramRepository @Inject constructor(private val apiService: ApiService) {

    suspend fun tvProgram(): List<TvDayData> {
        return apiService.getTvProgram().tvProgramList.map { tvProgram ->
            TvDayData(
                programs = tvProgram.tvProgramDate.programs.map { item ->
                    val timeCalendar = Calendar.getInstance().also {
                        // The formatter and the Calendar both use the default time zone, so the
                        // hour and minute read back match the text. A malformed time throws
                        // ParseException and fails the whole call.
                        it.time = SimpleDateFormat("HH:mm").parse(item.time)
                    }

                    // Only hour and minute are overwritten, so seconds and milliseconds stay those
                    // of now. For example, "19:30" gives today at 19:30 plus the current seconds.
                    val startTime = Calendar.getInstance().apply {
                        this.time = Date(System.currentTimeMillis())
                        set(Calendar.HOUR_OF_DAY, timeCalendar[Calendar.HOUR_OF_DAY])
                        set(Calendar.MINUTE, timeCalendar[Calendar.MINUTE])
                    }

                    TvProgramItemData(
                        startTime.timeInMillis,
                        item.time,
                        item.description
                    )
                },
                date = SimpleDateFormat("dd.MM.yy").parse(tvProgram.tvProgramDate.day)!!.time
            )
        }
    }
}
