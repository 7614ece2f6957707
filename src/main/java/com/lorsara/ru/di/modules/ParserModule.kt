/*
 * Provides the app-wide Gson singleton with pretty printing. A custom deserializer handles
 * AskPriestResponse.
 */
package com.lorsara.ru.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorsara.ru.network.data.responses.AskPriestResponse
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import javax.inject.Singleton

@Module
class ParserModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {

        return GsonBuilder()
            .registerTypeAdapter(AskPriestResponse::class.java, AskPriestDeserializer())
            .setPrettyPrinting()
            .create()
    }

    class AskPriestDeserializer : JsonDeserializer<AskPriestResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AskPriestResponse {
            // Only "status" is read, and every other field is ignored. A null json throws
            // NullPointerException, a non-object throws IllegalStateException, and a missing
            // status throws NullPointerException on asString.
            return AskPriestResponse(
                status = json!!.asJsonObject.getAsJsonPrimitive("status").asString
            )
        }
    }
}
