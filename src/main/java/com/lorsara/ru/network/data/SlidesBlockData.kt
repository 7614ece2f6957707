/*
 * Groups a list of SlideData into one SpasData item.
 */
package com.lorsara.ru.network.data

data class SlidesBlockData (val list: List<SlideData>) : SpasData
