/*
 * Builds an adapter delegate that draws the ContentParentData entries of a mixed SpasData list
 * with the prayer item layout and reports taps through the callback.
 */
package com.lorsara.ru.ui.adapter

import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.PrayerItemBinding
import com.lorsara.ru.network.data.ContentParentData
import com.lorsara.ru.network.data.SpasData

fun contentParentDelegate(clickListener: (ContentParentData) -> Unit) : AdapterDelegate<List<SpasData>> {
   return adapterDelegateViewBinding<ContentParentData, SpasData, PrayerItemBinding>(
       { layoutInflater, root -> PrayerItemBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.title.text = item.title
            // The media icons appear only for non-empty video or audio, and GONE lets the row
            // collapse their space.
            binding.iconVideo.visibility = if (item.video.isNotEmpty()) View.VISIBLE else View.GONE
            binding.iconAudio.visibility = if (item.audio.isNotEmpty()) View.VISIBLE else View.GONE

            // The tapped item is passed to the callback unchanged.
            itemView.setOnClickListener {
                clickListener.invoke(item)
            }
        }
    }
}
