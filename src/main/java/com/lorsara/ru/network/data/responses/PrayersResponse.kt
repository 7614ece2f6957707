package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.ContentParent

/**
 * Prayer tags, each with its prayers.
 */
class PrayersResponse(@SerializedName("list") val list: List<ContentParent>)
