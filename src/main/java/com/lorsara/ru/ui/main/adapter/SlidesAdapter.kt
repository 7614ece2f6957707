/*
 * Feeds a looping pager with slide pages: each page is inflated from one layout, then its image
 * gets the slide preview and a click handler that passes that slide to the callback.
 */
package com.lorsara.ru.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.lorsara.ru.R
import com.lorsara.ru.network.data.SlideData
import com.lorsara.ru.utils.setImage

/**
 * The same dataset goes to the base adapter and is indexed by listPosition in bindView, so both
 * must stay the same list.
 */
class SlidesAdapter(
    val clickListener: (SlideData) -> Unit,
    val dataset: ArrayList<SlideData>,
    isInfinite: Boolean,
) : LoopingPagerAdapter<SlideData>(dataset, isInfinite) {

    /**
     * viewType and listPosition are ignored; every page uses the same layout, inflated without
     * attaching, since the pager adds it itself.
     */
    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(container.context).inflate(R.layout.slide_layout, container, false)
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val image: ImageView = convertView.findViewById(R.id.image)
        image.setImage(dataset[listPosition].preview)
        // The slide is looked up again when the tap happens, using the listPosition captured at
        // bind time.
        image.setOnClickListener { clickListener.invoke(dataset[listPosition]) }
    }
}
