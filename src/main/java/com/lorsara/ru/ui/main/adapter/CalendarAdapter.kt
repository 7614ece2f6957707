/*
 * Builds an adapter delegate that renders one CalendarDayData as a calendar page. The page shows
 * the month, day number and weekday in Russian, the day text as HTML, a status and an image, with
 * red colouring and a visible marker when the date matches today. A touch listener on the page's
 * scroll view decides, move by move, whether an enclosing scrolling parent may take the gesture.
 * Vertical drags scroll the text until it hits an edge, and other drags go to the parent.
 */
package com.lorsara.ru.ui.main.adapter

import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.R
import com.lorsara.ru.databinding.CalendarLayoutBinding
import com.lorsara.ru.network.data.CalendarDayData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.setHtmlText
import com.lorsara.ru.utils.setImage
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Directions passed to canScrollVertically: a positive value asks about scrolling down, a negative
 * one about scrolling up.
 */
const val DOWN =1
const val UP =-1

@OptIn(ExperimentalStdlibApi::class)
fun  calendarDelegate(): AdapterDelegate<List<SpasData>> = adapterDelegateViewBinding<CalendarDayData, SpasData, CalendarLayoutBinding>(
    {inflater : LayoutInflater, parent: ViewGroup -> CalendarLayoutBinding.inflate(inflater, parent,false) }
) {
    bind {
        binding.run {
            val todayD= Calendar.getInstance()
            val inputDate = Calendar.getInstance()
            inputDate.timeInMillis = item.date
            // Only the day of the year is compared, so the same day number in another year also
            // counts as today.
            val isToday = todayD[Calendar.DAY_OF_YEAR] == inputDate[Calendar.DAY_OF_YEAR]
            val color = getColor(if (isToday) R.color.red else R.color.colorPrimary)

            // INVISIBLE rather than GONE keeps the marker's space, so the layout is the same on
            // every page.
            if (isToday) today.visibility = View.VISIBLE else today.visibility = View.INVISIBLE
            month.text =
                SimpleDateFormat("MMMM", Locale("ru")).format(item.date)
                    .replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
            month.setTextColor(color)
            day.text =
                SimpleDateFormat("dd", Locale("ru")).format(item.date)
            day.setTextColor(color)
            dayName.text =
                SimpleDateFormat("EEEE", Locale("ru")).format(item.date)
                    .replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
            text.setHtmlText(item.dayText)
            // Touch-down coordinates; they are set only on ACTION_DOWN, so every move is measured
            // from where the finger first landed.
            var prevX = 0F
            var prevY = 0F
            scrollView.setOnTouchListener { view, event ->
                // Disallow the touch request for parent scroll on touch of child view
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        prevX = event.x
                        prevY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = abs(event.x - prevX)
                        val dy = event.y - prevY
                        // if the distance between Current and Previous Y is greater -> it's Vertical Scroll so disable the parent scroll
                        if (dx < abs(dy)) {
                            // Example: the finger goes down at y=100 and moves to y=160 with
                            // dx=10, so dy=60 is vertical and positive; if the view cannot scroll
                            // UP any more, the parent may intercept, otherwise the scroll view
                            // keeps the gesture.
                            if (!scrollView.canScrollVertically(UP) && dy > 0) {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                            } else if (!scrollView.canScrollVertically(DOWN) && dy < 0) {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else {
                            // Drags that are mostly horizontal are handed to the parent.
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Returning false leaves the event unconsumed, so the scroll view still does its
                // own scrolling.
                false
            }
            status.text=item.statute
            dayImage.setImage(item.dayImage)
        }
    }
}
