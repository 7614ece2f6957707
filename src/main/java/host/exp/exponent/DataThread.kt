/*
 * run blocks this thread on the API call, keeps the calendar day whose date string equals today's,
 * and turns it into the map that getValue reads. Any exception leaves the map null.
 */
package host.exp.exponent

import androidx.core.text.HtmlCompat
import com.lorsara.ru.di.Injector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Loads today's calendar day for SPASWidget. getValue is read once the thread has ended and
 * answers "Error" for every key when the load failed.
 */
class DataThread : Thread() {

    /**
     * Written on this thread by run. When the reader waits with Thread.join, join makes the write
     * visible to it.
     */
    private var values: Map<String, String>? = null

    override fun run() {
        values = try {
            val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // first throws NoSuchElementException when no day matches today, and the catch turns
            // that into the Error answers.
            val day = runBlocking { Injector.appComponent().apiService().getCalendar() }
                .days.first { it.date == today }
            val date = SimpleDateFormat("yyyy-MM-dd").parse(day.date)!!
            mapOf(
                "date" to SimpleDateFormat("d MMMM", Locale("ru")).format(date),
                "text" to HtmlCompat.fromHtml(day.dayText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim(),
                "weekday" to SimpleDateFormat("EEEE", Locale("ru")).format(date),
                "imageurl" to (day.imageOfTheDay ?: ""),
                "trapeza" to (day.fasting ?: ""),
                "bgColor" to day.backgroundColor,
                "week_name" to (day.weekName ?: "")
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * With a loaded map, an absent key gives an empty string; after a failed load, every key gives
     * Error.
     */
    fun getValue(key: String): String = values?.let { it[key] ?: "" } ?: "Error"
}
