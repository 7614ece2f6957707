/*
 * Builds a list delegate for SlideData entries of a SpasData list: each bind loads the slide
 * preview into the image and sends taps on that image to the callback with the bound slide.
 */
package com.lorsara.ru.ui.main.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.SlideLayoutBinding
import com.lorsara.ru.network.data.SlideData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.setImage

fun slideItemDelegate(
    clickListener: (SlideData) -> Unit
): AdapterDelegate<List<SpasData>> = adapterDelegateViewBinding<
        SlideData, SpasData, SlideLayoutBinding>({ layoutInflater, root ->
    SlideLayoutBinding.inflate(layoutInflater, root, false)
}) {
    bind {
        binding.image.setImage(item.preview)
        // Only the image is clickable here; each rebind replaces the listener, so the callback
        // gets the currently bound slide.
        binding.image.setOnClickListener { clickListener.invoke(item) }
    }
}
