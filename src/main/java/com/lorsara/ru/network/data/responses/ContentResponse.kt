package com.lorsara.ru.network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * A gospel passage, answered without the BaseResponse envelope; video may be absent.
 */
class ContentResponse(
    @SerializedName("content") val content: String,
    @SerializedName("video") val video: String?
)
