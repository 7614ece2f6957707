/*
 * Wraps the JSON "date" object as a TvProgramDate.
 */
package com.lorsara.ru.network.data

import com.google.gson.annotations.SerializedName

class TvProgram(@SerializedName("date") val tvProgramDate: TvProgramDate)
