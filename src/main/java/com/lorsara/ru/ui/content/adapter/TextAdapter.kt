/*
 * Builds the adapter delegate that renders a ContentData item as an optional title and a
 * paragraph. On every bind both are processed by HtmlHelper and sized from
 * FontSizeHelper.fontSize, and links in the paragraph are routed to onClickLink when one is given.
 */
package com.lorsara.ru.ui.content.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorsara.ru.databinding.ContentItemLayoutBinding
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.preferences.FontSizeHelper
import com.lorsara.ru.utils.html.HtmlHelper
import com.lorsara.ru.utils.html.interceptLinks

fun contentItemDelegate(
    onClickLink: ((String) -> Unit)? = null,
): AdapterDelegate<List<SpasData>> =
    adapterDelegateViewBinding<ContentData, SpasData, ContentItemLayoutBinding>(
        { layoutInflater, parent -> ContentItemLayoutBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // Each step of fontSize adds 5 to a base of 22, so fontSize 2 gives 32; the TextView
            // setter applies it in sp.
            val textSize = (22 + (FontSizeHelper.fontSize * 5)).toFloat()
            binding.paragraph.textSize = textSize
            binding.title.textSize = textSize
            // A null or empty title hides the title view; only a non-empty title is processed and
            // shown.
            if (item.title.isNullOrEmpty()) {
                binding.title.visibility = View.GONE
            }
            if (!item.title.isNullOrEmpty()) {
                binding.title.text = HtmlHelper.processText(item.title ?: "")
            } else {
                binding.title.visibility = View.GONE
            }
            binding.paragraph.text = HtmlHelper.processText(item.text)
            binding.paragraph.isClickable = true
            // When onClickLink is null, the lambda does nothing with the URL.
            binding.paragraph.interceptLinks({ url -> onClickLink?.let { click -> click(url) } })
        }
    }
