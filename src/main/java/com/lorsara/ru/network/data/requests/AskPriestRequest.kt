package com.lorsara.ru.network.data.requests

/**
 * Body of submit-form, serialized by Gson under the names name, email and message.
 */
class AskPriestRequest(
    val name: String,
    val email: String,
    val message: String
)
