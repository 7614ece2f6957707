/*
 * Shows each EvangelieData in a SpasData list as a plain text row with its title, and passes the
 * tapped item to the caller's listener.
 */
package com.lorsara.ru.ui.evangelie.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.SimpleItemBinding
import com.lorsara.ru.network.data.EvangelieData
import com.lorsara.ru.network.data.SpasData

internal fun evangelieTitlesDelegate(
    clickListener: (evangelie: EvangelieData) -> Unit
) = adapterDelegateViewBinding<EvangelieData, SpasData, SimpleItemBinding>(
    { layoutInflater, root -> SimpleItemBinding.inflate(layoutInflater, root, false) }
) {
    bind{
        binding.title.text = item.title
        // The listener is attached to the whole row rather than to the title view alone.
        itemView.setOnClickListener {
            clickListener(item)
        }
    }
}
