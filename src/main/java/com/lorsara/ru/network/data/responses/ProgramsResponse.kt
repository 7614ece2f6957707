/*
 * Gson model of a reply whose list key holds Program items.
 */
package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName
import com.lorsara.ru.network.data.Program

class ProgramsResponse(@SerializedName("list") val list: List<Program>)
