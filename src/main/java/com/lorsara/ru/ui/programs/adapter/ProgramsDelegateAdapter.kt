/*
 * Builds an adapter delegate that draws a ProgramData entry from a SpasData list as a single title
 * row and hands the tapped item to programClickListener.
 */
package com.lorsara.ru.ui.programs.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ItemNoImageBinding
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData

fun programItemDelegate(
    programClickListener: (ProgramData) -> Unit
) =
    adapterDelegateViewBinding<ProgramData, SpasData, ItemNoImageBinding>(
        viewBinding = { layoutInflater, root ->
            ItemNoImageBinding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
            binding.title.text = item.title
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now.
            binding.title.setOnClickListener {
                programClickListener.invoke(item)
            }
        }
    }
