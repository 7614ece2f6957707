/*
 * Provides a delegate for SpaceData items that only inflates a spacing layout; its bind block is
 * empty, so every such row looks the same and reads no data.
 */
package com.lorsara.ru.ui.evangelie.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.SpaceAfterTextBinding
import com.lorsara.ru.network.data.SpaceData
import com.lorsara.ru.network.data.SpasData

fun spaceDelegate(
) = adapterDelegateViewBinding<SpaceData, SpasData, SpaceAfterTextBinding>(
    { layoutInflater, root -> SpaceAfterTextBinding.inflate(layoutInflater, root, false)
    }
) {
}
