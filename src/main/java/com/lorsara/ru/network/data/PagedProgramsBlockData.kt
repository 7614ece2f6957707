/*
 * Wraps a paged ProgramData list as a SpasData value and is not Parcelable.
 */
package com.lorsara.ru.network.data

import androidx.paging.PagedList

data class PagedProgramsBlockData(val list: PagedList<ProgramData>) : SpasData
