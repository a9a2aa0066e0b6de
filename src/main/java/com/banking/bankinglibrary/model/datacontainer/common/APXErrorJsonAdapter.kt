/*
 * Converts the gateway's error body between JSON and APXError. fromJson reads the fields in any
 * order, matching names against a two-entry option list whose positions drive the when branches,
 * and toJson writes "code" then "message".
 */
package com.banking.bankinglibrary.model.datacontainer.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [APXError] as a JSON object with "code" and "message"; other names are
 * skipped. A numeric code is read as its text.
 */
class APXErrorJsonAdapter(moshi: Moshi) : JsonAdapter<APXError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): APXError {
        // Both stay null when their names are absent, and a repeated name keeps its last value.
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value to keep the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return APXError(code, message)
    }

    override fun toJson(writer: JsonWriter, value: APXError?) {
        // A null APXError becomes a JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
