package com.lorsara.ru

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsara.ru.glance_widget.SpasWidgetReceiver
import host.exp.exponent.SPASWidget
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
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
private fun placeWidget(receiver: Class<out BroadcastReceiver>): AppWidgetManager {
    val context = RuntimeEnvironment.getApplication()
    val manager = AppWidgetManager.getInstance(context)
    val component = ComponentName(context, receiver)
    shadowOf(manager).addBoundWidget(1, AppWidgetProviderInfo().apply { provider = component })
    receiver.getDeclaredConstructor().newInstance().apply {
        setPendingResult(BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0))
        onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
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

    @Test
    fun showsTodaysDayFromTheApi() {
        // The widget finds today by android.icu's Calendar, which reads Robolectric's clock: set it to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // On a device androidx.startup's provider initialises WorkManager, which runs Glance's sessions.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorsara.ru.androidx-startup")
        // Each update laid out anew, as a launcher's host does when an update brings a new list.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setAlwaysRecreateViewsDuringUpdate(true)
        val manager = placeWidget(SpasWidgetReceiver::class.java)
        val day = stubToday()
        val today = LocalDate.now()
        waitUntil("today's day in the widget") {
            // Glance's session runs on the main thread and paces its frames with delays: let time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(manager).getViewFor(1)?.texts().orEmpty().any { it.contains(day.firstParagraph()) }
        }
        val texts = shadowOf(manager).getViewFor(1).texts()
        for (shown in listOf(today.format("dd"), today.format("LLLL"), today.format("EEEE"), day["statute"].asString)) {
            assertTrue("$shown in $texts", shown in texts)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LegacyWidgetTest : StubApiTest() {

    @Test
    fun showsTodaysDayAndOnRefreshWithoutTheApiItsErrorArea() {
        val context = RuntimeEnvironment.getApplication()
        deliverProviderUpdates(AppWidgetManager.getInstance(context))
        val manager = placeWidget(SPASWidget::class.java)
        val day = stubToday()
        val today = LocalDate.now()
        fun view(id: Int) = shadowOf(manager).getViewFor(1).findViewById<View>(id)
        fun text(id: Int) = (view(id) as TextView).text.toString()

        assertEquals(View.VISIBLE, view(R.id.infoArea).visibility)
        assertEquals(View.GONE, view(R.id.errorArea).visibility)
        assertEquals(today.format("d MMMM"), text(R.id.appwidget_textDate))
        assertEquals(today.format("EEEE"), text(R.id.appwidget_textWeekday))
        assertEquals(day["week_name"].asString, text(R.id.appwidget_weekName))
        assertTrue(text(R.id.appwidget_textDay).startsWith(day.firstParagraph()))

        api.stop()
        view(R.id.appwidget_imgRefresh).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, view(R.id.infoArea).visibility)
        assertEquals(View.VISIBLE, view(R.id.errorArea).visibility)
        assertEquals("Попробуйте позже.", text(R.id.appwidget_textError))
    }

    /** What the system does with updateAppWidget(ComponentName, views): each of the provider's widgets gets the views. */
    private fun deliverProviderUpdates(manager: AppWidgetManager) {
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "updateAppWidgetProvider") {
                manager.updateAppWidget(manager.getAppWidgetIds(args[0] as ComponentName), args[1] as RemoteViews)
            }
            null
        })
    }
}
