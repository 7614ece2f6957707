/*
 * Carries a slide's link and preview as a SpasData item.
 */
package com.lorsara.ru.network.data

data class SlideData (
  val link: String,
  val preview: String
) : SpasData
