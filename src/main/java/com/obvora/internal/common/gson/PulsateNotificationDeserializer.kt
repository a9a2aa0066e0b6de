package com.obvora.internal.common.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.obvora.internal.features.fcm.notification.PulsateNotification
import java.lang.reflect.Type

/**
 * Reads a PulsateNotification with a plain Gson, so this adapter is not called again for the same object; JSON
 * null gives null.
 */
class PulsateNotificationDeserializer : JsonDeserializer<PulsateNotification?> {
    private val mGson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PulsateNotification? {
        if (json == null || json.isJsonNull) return null
        return mGson.fromJson(json, PulsateNotification::class.java)
    }
}
