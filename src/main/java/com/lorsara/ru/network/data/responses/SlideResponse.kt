/*
 * Gson model of a reply whose list key holds Slide items.
 */
package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.Slide

class SlideResponse(@SerializedName("list") val list: List<Slide>)
