/*
 * Builds the list row for a PrayerTag in a List<SpasData> adapter. The row reuses the prayer item
 * layout but shows only the tag's title, hides both media icons, and passes the tapped tag to
 * clickListener.
 */
package com.lorsara.ru.ui.prayers_list

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.PrayerItemBinding
import com.lorsara.ru.network.data.PrayerTag
import com.lorsara.ru.network.data.SpasData

fun tagsDelegate(
    clickListener: ((PrayerTag) -> Unit)
): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<PrayerTag, SpasData, PrayerItemBinding>(
        { layoutInflater, parent -> PrayerItemBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            binding.title.text = item.title
            binding.iconVideo.visibility = View.GONE
            binding.iconAudio.visibility = View.GONE
            itemView.setOnClickListener { clickListener(item) }
        }
    }
