/*
 * Wraps a plain ProgramData list as a SpasData value and is not Parcelable.
 */
package com.lorsara.ru.network.data

data class ProgramsBlockData(val list: List<ProgramData>) : SpasData
