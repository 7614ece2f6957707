/*
 * Shows each ContentData in a SpasData list as a titled row with video and audio icons, and
 * reports a tap with both the item and its row position.
 */
package com.lorsara.ru.ui.evangelie.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ItemWithIconsBinding
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.SpasData

fun evangeliesHeadsDelegate(
    clickListener: (item: ContentData, position: Int) -> Unit
) = adapterDelegateViewBinding<ContentData, SpasData, ItemWithIconsBinding>(
    { layoutInflater, root -> ItemWithIconsBinding.inflate(layoutInflater, root, false) }
) {
    bind{
        // The position is read at bind time and kept in the click closure, so if rows move without
        // a rebind, the click reports the older position.
        val position = layoutPosition
        binding.apply {
            title.text = item.title
            // Each icon appears only when its field is neither null nor empty, so a null or empty
            // field hides that icon.
            iconVideo.isVisible = !item.video.isNullOrEmpty()
            iconAudio.isVisible = !item.audio.isNullOrEmpty()
        }
        itemView.setOnClickListener {
            clickListener(item, position)
        }
    }}
