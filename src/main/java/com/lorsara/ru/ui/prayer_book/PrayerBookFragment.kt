/*
 * Inflates the prayer-book layout and, once its view exists, binds four entry views to four
 * navigation destinations, so a tap on an entry navigates to its list.
 */
package com.lorsara.ru.ui.prayer_book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController

import com.lorsara.ru.R
import com.lorsara.ru.ui.BaseFragment

/**
 * The prayer-book tab: its entries open the prayers, psalter, akathists and gospel lists.
 */
class PrayerBookFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_prayers_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each pair maps an entry view id to a destination id. requireViewById throws
        // IllegalArgumentException if an id is missing from the layout, so a broken id fails as
        // soon as the tab opens.
        mapOf(
            R.id.prayers to R.id.navigation_prayers_tags,
            R.id.psalter to R.id.navigation_pslaters_list,
            R.id.akathists to R.id.navigation_akathists,
            R.id.evangelie to R.id.navigation_evangelie
        ).forEach { (entry, destination) ->
            ViewCompat.requireViewById<View>(view, entry).setOnClickListener {
                findNavController().navigate(destination)
            }
        }
    }
}
