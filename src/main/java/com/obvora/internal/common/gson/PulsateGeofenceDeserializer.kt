package com.obvora.internal.common.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO
import java.lang.reflect.Type

/**
 * Reads a PulsateGeofenceDTO with a plain Gson, so this adapter is not called again for the same object; JSON
 * null gives null.
 */
class PulsateGeofenceDeserializer : JsonDeserializer<PulsateGeofenceDTO?> {
    private val mGson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PulsateGeofenceDTO? {
        if (json == null || json.isJsonNull) return null
        return mGson.fromJson(json, PulsateGeofenceDTO::class.java)
    }
}
