package com.lorsara.ru.network

/**
 * The envelope's error: the code checked by BaseResponseConverter and its description.
 */
class Error(val code: String?, val description: String?)
