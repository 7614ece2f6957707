/*
 * Builds a Glance home-screen widget that shows today's entry from the calendar list supplied by
 * the injected repository. provideGlance hands Widget to provideContent. Widget keeps the chosen
 * entry and its bitmap in remembered state and fills both once, off the main thread. Each state
 * change triggers recomposition, which draws Header with the date and statute text, then Body with
 * the image or a grey placeholder beside plain text made from the entry's HTML. Tapping the date
 * opens SplashScreen, and tapping the image opens MainActivity.
 */
package com.lorsara.ru.glance_widget

import android.content.Context
import android.graphics.Bitmap
import android.icu.util.Calendar
import android.icu.util.Calendar.DAY_OF_YEAR
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDefaults
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import com.lorsara.ru.MainActivity
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.CalendarDayData
import com.lorsara.ru.ui.splash.SplashScreen
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields. All per-widget data lives in Compose state inside Widget, so every session
 * starts empty and loads again.
 */
class SpasWidget() : GlanceAppWidget() {

    @Composable
    private fun Widget() {
        // Holds the downloaded bitmap. It is null until getImage succeeds, which is after
        // todayCalendar has been set.
        var image: Bitmap? by remember {
            mutableStateOf(null)
        }
        // Holds the entry for today. While it is null, the column below draws nothing but the
        // white background.
        var todayCalendar: CalendarDayData? by remember {
            mutableStateOf(null)
        }
        val context = LocalContext.current

        // The key is Unit, so the effect starts once when Widget enters composition. Writing the
        // state below does not restart it.
        LaunchedEffect(Unit) {
            // The repository call and the image download both run on the IO dispatcher rather than
            // on the thread that composes the widget.
            withContext(Dispatchers.IO){
                Injector.appComponent().mainRepository().calendar().let { calendarData ->
                    todayCalendar = calendarData.dayList.firstOrNull {
                        // Matches on day of year only, so the year of each entry is not compared.
                        // With no entry for today the widget stays empty.
                        Calendar.getInstance().get(DAY_OF_YEAR) == Calendar.getInstance().apply {
                            timeInMillis = it.date
                        }.get(DAY_OF_YEAR)
                    }
                    // The image is fetched only after today's entry is found. When dayImage is
                    // null or fails to load, image stays null and Body draws the grey placeholder.
                    todayCalendar?.dayImage?.let { url ->
                        image = getImage(
                            context,
                            url
                        )
                    }
                }
            }
        }

        Column(
            modifier = GlanceModifier
                .padding(16.dp)
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The date and statute come from the same entry. A header can appear while the body is
            // still waiting for its image.
            todayCalendar?.let { Header(it.date, it.statute) }
            // Body appears only when dayText is non-null. With no text, only the header is shown,
            // even if an image was loaded.
            todayCalendar?.dayText?.let { body ->
                Body(image, body)
                Spacer(GlanceModifier.height(16.dp))
            }
        }
    }


    /**
     * date is epoch milliseconds. It is formatted in the device's default time zone with Russian
     * month and weekday names.
     */
    @Composable
    fun Header(date: Long, status: String) {
        val context = LocalContext.current
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This group and the status text both use defaultWeight, so the row's width is split
            // evenly between them.
            Row(
                modifier = GlanceModifier.defaultWeight()
                    .clickable(onClick = actionStartActivity(
                        Intent(context, SplashScreen::class.java).apply {
                            // Brings an existing SplashScreen instance in the task to the front
                            // instead of stacking a new one.
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        })
                    )
            ) {
                Text(
                    text = SimpleDateFormat("dd", Locale("ru")).format(date),
                    style = TextDefaults.defaultTextStyle.copy(
                        color = ColorProvider(Color.Red),
                        fontSize = 40.sp
                    )
                )
                Column(modifier = GlanceModifier.padding(6.dp)) {
                    Text(
                        text = SimpleDateFormat("MMMM", Locale("ru")).format(date),
                        style = TextDefaults.defaultTextStyle.copy(
                            color = ColorProvider(Color.Red),
                            fontSize = 18.sp
                        )
                    )
                    Text(
                        text = SimpleDateFormat("EEEE", Locale("ru")).format(date),
                        style = TextDefaults.defaultTextStyle.copy(
                            color = ColorProvider(Color.Gray),
                            fontSize = 14.sp
                        )
                    )
                }
            }
            // A 1 dp grey separator between the date group and the status text.
            Spacer(
                GlanceModifier.width(1.dp).background(Color.Gray)
            )
            Text(
                text = status, modifier = GlanceModifier.defaultWeight().padding(start = 8.dp),
                style = TextDefaults.defaultTextStyle.copy(
                    color = ColorProvider(Color.Gray),
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    @Composable
    fun Body(image: Bitmap?, text: String) {
        val context = LocalContext.current
        // Spacing above and below the 1 dp grey divider that separates Body from Header.
        Spacer(GlanceModifier.height(30.dp))
        Spacer(GlanceModifier.height(1.dp).fillMaxWidth().background(Color.Gray))
        Spacer(GlanceModifier.height(16.dp))
        Row {
            // The image and the placeholder are both 150 by 200 dp, so the text column keeps its
            // place when the bitmap arrives.
            image?.let {
                Image(
                    provider = ImageProvider(it),
                    contentDescription = null,
                    modifier = GlanceModifier.clickable(
                        onClick = actionStartActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            })
                    ).size(150.dp, 200.dp)
                )
            } ?: Spacer(GlanceModifier.width(150.dp).height(200.dp).background(Color.Gray))
            // A lazy list lets long day text scroll inside the widget. The list holds a single
            // item.
            LazyColumn(modifier = GlanceModifier.fillMaxHeight().padding(start = 16.dp)) {
                item {
                    // Legacy mode parses the HTML, and toString drops all spans. Bold, italics and
                    // links therefore become plain text.
                    val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    Text(text = spanned.toString())
                }
            }
        }
    }

    /**
     * In Glance, provideContent suspends for the whole session and does not return normally.
     * Widget is recomposed inside it.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        return provideContent { Widget() }
    }

    /**
     * Returns the loaded bitmap, or null when the loader fails.
     */
    private suspend fun getImage(context: Context, url: String, force: Boolean = false): Bitmap? {
        // Uses the app-wide Coil loader, so its memory and disk caches are shared with the rest of
        // the app.
        val loader = SingletonImageLoader.get(context)

        val request = ImageRequest.Builder(context)
            .data(url)
            .apply {
                // force defaults to false, and the call in Widget does not pass it. That download
                // may therefore be served from either cache.
                if (force) {
                    memoryCachePolicy(CachePolicy.DISABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                }
            }
            .build()

        // Suspends until the request finishes, whether with an ErrorResult or with a
        // SuccessResult.
        val result = loader.execute(request)
        if (result is ErrorResult) {
            return null
        }

        // execute yields either ErrorResult or SuccessResult, and errors returned null above, so
        // this cast holds.
        return (result as SuccessResult).image.toBitmap()
    }
}
