/*
 * Builds an adapter delegate that renders only the TvProgramItemData entries of a mixed SpasData
 * list, leaving the other item types to other delegates. Each row shows a time and an HTML
 * description. The current programme is drawn in the primary colour with a regular condensed font
 * and a visible live icon, while other rows use black text, the time colour, a lighter font and no
 * icon. A tap on any row calls the given listener with no argument.
 */
package com.lorsara.ru.ui.tv_program.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.R
import com.lorsara.ru.databinding.TvItemBinding
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.network.data.TvProgramItemData
import com.lorsara.ru.utils.setHtmlText

fun tvItemDelegateAdapter(liveClickListener: () -> Unit): AdapterDelegate<List<SpasData>> {

    return adapterDelegateViewBinding<TvProgramItemData, SpasData, TvItemBinding>(
           { inflater: LayoutInflater, parent: ViewGroup ->
                TvItemBinding.inflate(inflater, parent, false)
            },

        { item: SpasData, _, _ -> item is TvProgramItemData },
        block = {
            binding.root.setOnClickListener {
                liveClickListener()
            }
            bind {
                binding.apply {
                    time.text = item.time
                    text.setHtmlText(item.description)
                    // Both branches set every styled property because a recycled view keeps the
                    // colours, font and icon visibility of the item it last showed.
                    if (item.isCurrent) {
                        val color = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                        text.setTextColor(color)
                        time.setTextColor(color)
                        text.typeface = Typeface.create(SANS_SERIF_CONDENSED, Typeface.NORMAL)
                        liveIcon.visibility = View.VISIBLE
                    } else {
                        text.setTextColor(Color.BLACK)
                        time.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.time_color)
                        )
                        text.typeface = Typeface.create(SANS_SERIF_CONDENSED_LIGHT, Typeface.NORMAL)
                        liveIcon.visibility = View.GONE
                    }
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
}


/**
 * Font family names passed to Typeface.create, with the light variant used for rows that are not
 * current.
 */
private const val SANS_SERIF_CONDENSED = "sans-serif-condensed"
private const val SANS_SERIF_CONDENSED_LIGHT = "sans-serif-condensed-light"
