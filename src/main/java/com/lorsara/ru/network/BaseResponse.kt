/*
 * Generic envelope for API replies, holding a success flag, an optional payload and an optional
 * error; BaseResponseConverter reads the payload and error.
 */
package com.lorsara.ru.network

class BaseResponse<T>(val success: Boolean, val data: T?, val error: Error?)
