/*
 * One program entry; without SerializedName, JSON keys must match property names.
 */
package com.lorsara.ru.network.data

class TvProgramItem(
   val type: String,
   val time: String,
   val description: String
)
