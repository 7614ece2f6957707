/*
 * Adapter for a flat SpasData list rendered only through programItemDelegate, which receives the
 * click callback for each program.
 */
package com.lorsara.ru.ui.main.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData

class ProgramsAdapter(programClickListener:(ProgramData)->Unit): ListDelegationAdapter<List<SpasData>>(
    programItemDelegate(
        programClickListener
    )
)
