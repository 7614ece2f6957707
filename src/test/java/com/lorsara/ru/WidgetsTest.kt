package com.lorsara.ru

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.intercept.Interceptor
import coil3.request.ImageResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsara.ru.glance_widget.SpasWidgetReceiver
import host.exp.exponent.SPASWidget
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

private val ru = Locale("ru")
private fun LocalDate.format(pattern: String) = format(DateTimeFormatter.ofPattern(pattern, ru))

/** Today's calendar day as the stub serves it. */
private fun stubToday(): JsonObject = JsonParser.parseString(URL(StubApiTest.api.baseUrl() + "calendar").readText())
    .asJsonObject["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }
    .single { it["date"].asString == LocalDate.now().toString() }

private fun JsonObject.firstParagraph() = this["textOfTheDay"].asString.substringBefore("</p>").replace(Regex("<[^>]+>"), "")

/**
 * Binds widget id 1 to the provider and hands it the update a launcher's system sends when the
 * widget is placed (to that provider alone: Robolectric's sendBroadcast would give it to both widgets).
 */
private fun placeWidget(receiver: Class<out BroadcastReceiver>, id: Int = 1): AppWidgetManager {
    val context = RuntimeEnvironment.getApplication()
    val manager = AppWidgetManager.getInstance(context)
    val component = ComponentName(context, receiver)
    shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = component })
    receiver.getDeclaredConstructor().newInstance().apply {
        setPendingResult(BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0))
        onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }
    ShadowLooper.idleMainLooper()
    return manager
}

private fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is AdapterView<*> -> (0 until (adapter?.count ?: 0)).flatMap { adapter.getView(it, null, this).texts() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the day's picture as a device does
class GlanceWidgetTest : StubApiTest() {

    /** Glance keeps its sessions by widget id for the whole run: each test places a widget of its own. */
    private val widgetId = ++widgetsPlaced

    companion object {
        private var widgetsPlaced = 0
    }

    /** Places the widget with the device clock [daysFromNow] days from now, as android.icu's Calendar reads it. */
    private fun placeGlanceWidget(daysFromNow: Long = 0): AppWidgetManager {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + Duration.ofDays(daysFromNow).toMillis())
        // On a device androidx.startup's provider initialises WorkManager, which runs Glance's sessions. It does so
        // once a run: each test's application gets a WorkManager of its own, the earlier one went with its application.
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorsara.ru.androidx-startup")
        // Each update laid out anew, as a launcher's host does when an update brings a new list.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAlwaysRecreateViewsDuringUpdate(true)
        return placeWidget(SpasWidgetReceiver::class.java, widgetId)
    }

    /** Lets Glance's session run, which paces its frames with delays on the main thread, until the condition holds. */
    private fun AppWidgetManager.waitForWidget(what: String, condition: (View?) -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition(shadowOf(this).getViewFor(widgetId))
    }

    private fun View?.showsError() = this?.findViewById<View>(androidx.glance.appwidget.R.id.error_text_view) != null

    @Test
    fun showsTodaysDayFromTheApi() {
        val manager = placeGlanceWidget()
        val day = stubToday()
        val today = LocalDate.now()
        manager.waitForWidget("today's day in the widget") { it?.texts().orEmpty().any { text -> text.contains(day.firstParagraph()) } }
        val texts = shadowOf(manager).getViewFor(widgetId).texts()
        for (shown in listOf(today.format("dd"), today.format("LLLL"), today.format("EEEE"), day["statute"].asString)) {
            assertTrue("$shown in $texts", shown in texts)
        }
        // Laid out at a launcher's size, the day's text gets a height inside the widget, below the header.
        val widget = shadowOf(manager).getViewFor(widgetId)
        widget.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 800, 600)
        val text = widget.laidOutTextView(day.firstParagraph())
        assertTrue("the day's text is laid out", text != null && text.height > 0)
        var top = 0
        var view: View = text!!
        while (view !== widget) {
            top += view.top - (view.parent as View).scrollY
            view = view.parent as View
        }
        assertTrue("the day's text lies inside the widget at $top", top >= 0 && top + text.height <= 600)
    }

    /** The laid-out text view (a list's rows as its list laid them out) whose text contains [part]. */
    private fun View.laidOutTextView(part: String): TextView? = when {
        this is TextView -> takeIf { text.contains(part) }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).laidOutTextView(part) }
        else -> null
    }

    /** Runs the widget's session for three seconds, failing as soon as it shows Glance's error. */
    private fun AppWidgetManager.showsNoErrorForThreeSeconds() {
        val end = System.currentTimeMillis() + 3_000
        waitForWidget("three seconds with no error") { assertFalse(it.showsError()); System.currentTimeMillis() > end }
    }

    @OptIn(DelicateCoilApi::class)
    @Test
    fun withoutTheDaysPictureShowsTheDayAndNoError() {
        // The picture can't be had, as offline.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult = throw IOException("offline")
            })
        }.build())
        try {
            val manager = placeGlanceWidget()
            manager.waitForWidget("today's day") { it?.texts().orEmpty().any { text -> text.contains(stubToday().firstParagraph()) } }
            manager.showsNoErrorForThreeSeconds()
        } finally {
            SingletonImageLoader.reset()
        }
    }

    @Test
    fun withoutTodayInTheCalendarShowsNoError() {
        // Half a year on, the calendar the stub serves has no entry for the device's today.
        placeGlanceWidget(daysFromNow = 180).showsNoErrorForThreeSeconds()
    }
}

@RunWith(RobolectricTestRunner::class)
class LegacyWidgetTest : StubApiTest() {

    @Test
    fun showsTodaysDayAndOnRefreshWithoutTheApiItsErrorArea() {
        val context = RuntimeEnvironment.getApplication()
        // Each full update laid out anew, as a launcher's host does: a tap works only through the views it was given.
        shadowOf(AppWidgetManager.getInstance(context)).setAlwaysRecreateViewsDuringUpdate(true)
        deliverProviderUpdates(AppWidgetManager.getInstance(context))
        val manager = placeWidget(SPASWidget::class.java)
        val day = stubToday()
        val today = LocalDate.now()
        fun view(id: Int) = shadowOf(manager).getViewFor(1).findViewById<View>(id)
        fun text(id: Int) = (view(id) as TextView).text.toString()

        // The receiver has returned while the day still loads, off its main thread.
        assertEquals(View.GONE, view(R.id.infoArea).visibility)
        waitUntil("today's day") { view(R.id.infoArea).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.errorArea).visibility)
        assertEquals(today.format("d MMMM"), text(R.id.appwidget_textDate))
        assertEquals(today.format("EEEE"), text(R.id.appwidget_textWeekday))
        assertEquals(day["week_name"].asString, text(R.id.appwidget_weekName))
        assertTrue(text(R.id.appwidget_textDay).startsWith(day.firstParagraph()))

        api.stop()
        view(R.id.appwidget_imgRefresh).performClick()
        waitUntil("the error area") { view(R.id.errorArea).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.infoArea).visibility)
        assertEquals("Попробуйте позже.", text(R.id.appwidget_textError))
    }

    /**
     * What the system does with updateAppWidget(ComponentName, views): each of the provider's widgets gets the views;
     * and with a partial update: the host applies it to the views it shows, on its own main thread.
     */
    private fun deliverProviderUpdates(manager: AppWidgetManager) {
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "updateAppWidgetProvider") {
                manager.updateAppWidget(manager.getAppWidgetIds(args[0] as ComponentName), args[1] as RemoteViews)
            }
            if (method.name == "partiallyUpdateAppWidgetIds") {
                val views = args.filterIsInstance<RemoteViews>().single()
                Handler(Looper.getMainLooper()).post {
                    for (id in args.filterIsInstance<IntArray>().single()) {
                        views.reapply(RuntimeEnvironment.getApplication(), shadowOf(manager).getViewFor(id))
                    }
                }
            }
            null
        })
    }
}
