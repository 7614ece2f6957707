/*
 * Binds CalendarBlockAdapter's view holder directly through a ListDelegationAdapter, with no
 * RecyclerView, and checks which page of the calendar pager is selected. The same holder is bound
 * again with different day lists, so each bind also tests what remains from the previous one.
 */
package com.lorsara.ru.ui.main

import android.icu.util.Calendar
import android.widget.FrameLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.network.data.CalendarBlockData
import com.lorsara.ru.network.data.CalendarDayData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.main.adapter.CalendarBlockAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One day in milliseconds: 86,400,000.
 */
private const val DAY = 24 * 60 * 60 * 1000L

@RunWith(RobolectricTestRunner::class)
class CalendarBlockTest {

    /** A day [offset] days from the device's today. */
    private fun day(offset: Int) =
        CalendarDayData(0, null, "<p>День $offset</p>", "Служба", null, Calendar.getInstance().timeInMillis + offset * DAY)

    @Test
    fun calendarOpensOnTodayAndShowsNothingWithoutIt() {
        // With a single delegate added first, view type 0 selects CalendarBlockAdapter.
        val adapter = ListDelegationAdapter(AdapterDelegatesManager<List<SpasData>>().addDelegate(CalendarBlockAdapter()))
        // A bare FrameLayout is enough as the parent for inflating the holder.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            as CalendarBlockAdapter.ViewHolder
        fun bind(vararg offsets: Int) {
            adapter.items = listOf(CalendarBlockData(offsets.map(::day)))
            adapter.bindViewHolder(holder, 0)
        }

        // Today is at index 2 of the four days, so the pager must open there.
        bind(-2, -1, 0, 1)
        assertEquals(2, holder.binding.pager.currentItem)
        assertEquals(4, holder.binding.pager.adapter!!.itemCount)

        bind(0, 1)
        assertEquals(0, holder.binding.pager.currentItem)

        // Without today the pager drops the days of the block bound before.
        bind(1, 2)
        assertNull(holder.binding.pager.adapter)
    }
}
