/*
 * Shows each ButtonData in a SpasData list as a button labelled with its title, and passes the
 * tapped item to the caller's listener.
 */
package com.lorsara.ru.ui.evangelie.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ButtonItemBinding
import com.lorsara.ru.network.data.ButtonData
import com.lorsara.ru.network.data.SpasData

fun buttonDelegate(
    clickListener: (buttonData: ButtonData) -> Unit
) = adapterDelegateViewBinding<ButtonData, SpasData, ButtonItemBinding>(
    { layoutInflater, root -> ButtonItemBinding.inflate(layoutInflater, root, false)
    }
) {
    bind{
        binding.button.text = item.title
        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        itemView.setOnClickListener {
            clickListener(item)
        }
    }}
