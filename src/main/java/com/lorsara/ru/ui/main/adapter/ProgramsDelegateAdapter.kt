/*
 * Builds a list delegate that renders ProgramData entries of a SpasData list: each bind loads the
 * preview, sets the title and sends clicks on the whole row to the callback.
 */
package com.lorsara.ru.ui.main.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ProgramItemLayoutBinding
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.setImage

fun programItemDelegate(
    programClickListener: (ProgramData) -> Unit
): AdapterDelegate<List<SpasData>> = adapterDelegateViewBinding<
        ProgramData, SpasData, ProgramItemLayoutBinding>({ layoutInflater, root ->
    ProgramItemLayoutBinding.inflate(layoutInflater, root, false)
}) {
    bind {
        // Clears any earlier picture first, so a reused row shows no old program image while the
        // new preview loads.
        binding.image.setImageResource(0)
        binding.image.setImage(item.preview)
        binding.root.setOnClickListener { programClickListener.invoke(item) }
        binding.title.text = item.title
    }
}
