package com.lorsara.ru.network.data

/**
 * Not Parcelable, unlike PostData, which also has three string fields.
 */
data class ProjectData(val title: String, val preview: String, val video: String) : SpasData
