/*
 * Gson model of a reply carrying only a status string.
 */
package com.lorsara.ru.network.data.responses

class AskPriestResponse(val status: String)
