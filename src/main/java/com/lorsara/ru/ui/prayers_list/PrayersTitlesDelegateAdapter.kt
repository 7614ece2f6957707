/*
 * Builds the adapter delegate for content rows: it claims only ContentData items in a SpasData
 * list and shows the title. The video and audio icons appear only when those fields are non-empty,
 * and a click hands the item to the caller.
 */
package com.lorsara.ru.ui.prayers_list

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.PrayerItemBinding
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.SpasData

@Suppress("FunctionName")
fun prayersTitlesDelegate(
    clickListener: (ContentData) -> Unit
) = adapterDelegateViewBinding<ContentData, SpasData, PrayerItemBinding>(
    viewBinding = { layoutInflater, parent -> PrayerItemBinding.inflate(layoutInflater, parent, false) },
    on = {item, _, _ -> item is ContentData},
    block = {
        bind {
            binding.title.text = item.title
            // A null or empty value both give false, which hides the icon.
            binding.iconVideo.isVisible = item.video?.isNotEmpty() == true
            binding.iconAudio.isVisible = item.audio?.isNotEmpty() == true

            // Set again on each bind so a recycled row reports the item it is showing now.
            itemView.setOnClickListener {
                clickListener(item)
            }
        }
    }
)
