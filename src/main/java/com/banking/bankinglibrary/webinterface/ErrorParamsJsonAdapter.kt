/*
 * Reads and writes ErrorParams as a JSON object in which every field is optional. Keys map through
 * an options table to a shared nullable String adapter or a boxed Int adapter. A missing key, a
 * JSON null or an unknown key never causes an error: the field simply stays null.
 */
package com.banking.bankinglibrary.webinterface

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastDigits",
        "code",
        "description")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorParams)"

    /**
     * One adapter serves both lastDigits and description because both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastDigits")

    /**
     * javaObjectType selects the boxed Integer, so code can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorParams {
        var lastDigits: String? = null
        var code: Int? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastDigits = stringAdapter.fromJson(reader)
                1 -> code = integerAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missing-property checks, so {} yields ErrorParams(null, null, null).
        return ErrorParams(
                lastDigits = lastDigits,
                code = code,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear as "key":null or are dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("lastDigits")
        stringAdapter.toJson(writer, value_.lastDigits)
        writer.name("code")
        integerAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
