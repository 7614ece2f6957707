/*
 * Broadcast receiver that hosts the Glance home-screen widget and hands a SpasWidget instance to
 * Glance, which renders it on updates.
 */
package com.lorsara.ru.glance_widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SpasWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SpasWidget()
}
