/*
 * Serializes PulsateCardAttrsDTO through its own default Gson and ignores the passed context. A
 * null DTO becomes JSON null.
 */
package com.obvora.internal.common.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import java.lang.reflect.Type

/**
 * Writes a PulsateCardAttrsDTO with a plain Gson, the counterpart of its deserializer.
 */
class PulsateCardAttrsSerializer : JsonSerializer<PulsateCardAttrsDTO?> {
    /**
     * This Gson does not have this serializer registered, so toJsonTree cannot call serialize
     * again for the same type and recurse.
     */
    private val mGson = Gson()

    override fun serialize(src: PulsateCardAttrsDTO?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return mGson.toJsonTree(src)
    }
}
