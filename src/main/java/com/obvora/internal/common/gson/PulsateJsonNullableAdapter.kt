package com.obvora.internal.common.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes an object with its null fields kept as JSON nulls, so the server sees every key.
 */
class PulsateJsonNullableAdapter : JsonSerializer<Any?> {
    private val mGson = GsonBuilder().serializeNulls().create()

    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return mGson.toJsonTree(src)
    }
}
