/*
 * Gson model that maps the JSON list key onto tvProgramList.
 */
package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.TvProgram

class TvProgramResponse(@SerializedName("list") val tvProgramList: List<TvProgram>)
