/*
 * Builds the list delegate for rows that are AkathistData inside the SpasData list. It inflates
 * ItemNoImageBinding for each row, shows the title, and passes the row's content to the caller's
 * click callback.
 */
package com.lorsara.ru.ui.akathists.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ItemNoImageBinding
import com.lorsara.ru.network.data.AkathistData
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.SpasData

fun akathistDelegate(clickListener: (ContentData) -> Unit): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<AkathistData, SpasData, ItemNoImageBinding>(
        viewBinding = { inflater, parent -> ItemNoImageBinding.inflate(inflater, parent, false) },
        block = {
            bind {
                binding.title.setText(item.title)
                // The listener reads item when it is clicked, so a recycled view reports the row
                // it is bound to at that moment.
                itemView.setOnClickListener {
                    clickListener(item.content)
                }
            }
        }
    )
