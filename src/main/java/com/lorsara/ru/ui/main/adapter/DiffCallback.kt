/*
 * DiffUtil callback for SpasData lists that treats any two ProgramData as the same item and
 * compares their contents with equals; items of any other type never match.
 */
package com.lorsara.ru.ui.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData

val diffCallback = object : DiffUtil.ItemCallback<SpasData>() {
    override fun areItemsTheSame(oldItem: SpasData, newItem: SpasData): Boolean {
        return (oldItem is ProgramData && newItem is ProgramData)
    }

    override fun areContentsTheSame(oldItem: SpasData, newItem: SpasData): Boolean {
        return (oldItem is ProgramData && newItem is ProgramData && newItem == oldItem)
    }
}
