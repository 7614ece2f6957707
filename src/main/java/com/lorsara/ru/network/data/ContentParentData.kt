/*
 * Passes its content list up to ContentListData and adds title, audio and video strings.
 */
package com.lorsara.ru.network.data

class ContentParentData (
    content: List<ContentData>,
    val title: String,
    val audio: String,
    val video: String
): ContentListData(content), SpasData
