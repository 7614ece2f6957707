/*
 * Builds a reflective ParameterizedType through Gson's TypeToken, such as List<Program> from List
 * and Program, for type-based Gson parsing.
 */
package com.lorsara.ru.network.core

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object Types {
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        TypeToken.getParameterized(rawType, *typeArguments).type as ParameterizedType
}
