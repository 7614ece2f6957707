/*
 * Delegate for a PagedProgramsBlockData block that shows its programs in a horizontal
 * RecyclerView. Creating a holder sets up the layout manager and spacing once. Binding builds a
 * new paged adapter from programItemDelegate and diffCallback, submits the block's list and
 * attaches that adapter. The holder exposes its layout manager through
 * BasePositionalListDelegate.HolderLayoutManager, and getId supplies the block's id to that base
 * class.
 */
package com.lorsara.ru.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.ProgramsRecyclerBinding
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.PagedProgramsBlockData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BasePositionalListDelegate
import com.lorsara.ru.utils.SpaceItemDecoration

class ProgramsBlockAdapter(val programClickListener:(ProgramData)->Unit):BasePositionalListDelegate<PagedProgramsBlockData, ProgramsBlockAdapter.ViewHolder>() {
    override fun isForViewType(
        item: SpasData,
        items: MutableList<SpasData>,
        position: Int
    ): Boolean {
        return item is PagedProgramsBlockData
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ProgramsRecyclerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Layout manager and decoration are set once per holder here, not in bind, so a recycled
        // holder does not gain another SpaceItemDecoration on each bind.
        binding.recycler.layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        val paddingVertical =
            parent.context.resources.getDimensionPixelOffset(R.dimen.news_item_vertical_padding)
        val paddingHorizontal =
            parent.context.resources.getDimensionPixelOffset(R.dimen.news_item_horizontal_padding)
        val decorator = SpaceItemDecoration(paddingVertical, paddingHorizontal)
        binding.recycler.addItemDecoration(decorator)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PagedProgramsBlockData,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // bind runs before the base class's onBindViewHolder, so the recycler already holds the
        // new adapter and list when the base class runs.
        holder.bind(item)
        super.onBindViewHolder(item, holder, payloads)
    }

    override fun getId(item: PagedProgramsBlockData): Int {
        // Every PagedProgramsBlockData gets the same id, 2.
        return 2
    }


    inner class ViewHolder(val binding: ProgramsRecyclerBinding)
        : RecyclerView.ViewHolder(binding.root),BasePositionalListDelegate.HolderLayoutManager{
        /**
         * Read from the recycler on each access, so it returns whatever layout manager the
         * recycler has at that moment.
         */
        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.recycler.layoutManager
        fun bind(item: PagedProgramsBlockData) = binding.run {
            val manager = AdapterDelegatesManager<List<SpasData>>()
            manager.addDelegate(programItemDelegate(programClickListener))
            // diffCallback lets the paged adapter match program items between list submissions.
            val adapter = PagedListDelegationAdapter(manager, diffCallback)
            item.list.let {
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(it as PagedList<SpasData>)
            }
            // The adapter receives its list before it is attached, and it replaces any adapter
            // from an earlier bind.
            binding.recycler.adapter = adapter
        }

    }

}
