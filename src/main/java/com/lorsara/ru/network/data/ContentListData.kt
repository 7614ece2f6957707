/*
 * Open base holding a list of ContentData, extended by ContentParentData.
 */
package com.lorsara.ru.network.data

open class ContentListData (
    val contentList: List<ContentData>
)
