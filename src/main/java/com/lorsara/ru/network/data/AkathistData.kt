/*
 * Immutable model that pairs one ContentData with a title and a preview string, marked as
 * SpasData.
 */
package com.lorsara.ru.network.data

data class AkathistData (
    val content: ContentData,
    val title: String,
    val preview: String
): SpasData
