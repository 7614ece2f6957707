/*
 * Delegate for a CalendarBlockData block that shows its days in a pager. On each bind the holder
 * looks for the first day whose day of the year matches today's. If one matches, it attaches a
 * fresh adapter built from calendarDelegate with the whole day list and jumps to that day;
 * otherwise the pager is left without an adapter.
 */
package com.lorsara.ru.ui.main.adapter

import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.databinding.CalendarPagerBinding
import com.lorsara.ru.network.data.CalendarBlockData
import com.lorsara.ru.network.data.SpasData

class CalendarBlockAdapter :AbsListItemAdapterDelegate<CalendarBlockData, SpasData, CalendarBlockAdapter.ViewHolder>() {
    override fun isForViewType(
        item: SpasData,
        items: MutableList<SpasData>,
        position: Int
    ): Boolean {
        return item is CalendarBlockData
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =CalendarPagerBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CalendarBlockData,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    inner class ViewHolder (val binding: CalendarPagerBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CalendarBlockData): Unit = binding.run {
            // With an empty list the pager shows nothing, not the days of an earlier bind.
            if (item.dayList.isEmpty()) {
                binding.pager.adapter = null
                return
            }
            item.dayList.forEachIndexed { index, day ->
                val todayD= Calendar.getInstance()
                val inputDate = Calendar.getInstance()
                inputDate.timeInMillis = day.date
                val isToday = todayD[Calendar.DAY_OF_YEAR] == inputDate[Calendar.DAY_OF_YEAR]
                if (isToday){
                    // A new manager and adapter are built on every bind, replacing whatever the
                    // pager held before.
                    val manager = AdapterDelegatesManager<List<SpasData>>()
                    manager.addDelegate(calendarDelegate())
                    val adapter = ListDelegationAdapter(manager)
                    binding.pager.adapter=adapter
                    adapter.items=item.dayList
                    // Jumps without animation so the page opens directly on today; for a dayList
                    // of Jan 1, Jan 2, Jan 3 viewed on Jan 2, index 1 is shown.
                    binding.pager.setCurrentItem(index, false)
                    // Because forEachIndexed and run are inline, this return leaves bind itself,
                    // so the fallback below is skipped.
                    return
                }
            }
            // Reached when no day matches today's day of the year: the pager shows nothing.
            binding.pager.adapter = null
        }
    }
}
