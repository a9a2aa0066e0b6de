/*
 * Converts the gateway's login reply between JSON and APXAuthentication by hand, one field at a
 * time, through Moshi's string, string-list and boolean adapters. fromJson walks the object's
 * names in whatever order they come, matches each against a fixed option list, and builds the
 * result once the object ends. toJson writes the five names in a fixed order.
 */
package com.banking.bankinglibrary.model.datacontainer.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes [APXAuthentication] as a JSON object with "mfaType", "mfaStatus",
 * "displayNumberList", "firstTimeOOBUser" and "postLoginConditions"; other names are skipped.
 */
class APXAuthenticationJsonAdapter(moshi: Moshi) : JsonAdapter<APXAuthentication>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 4
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mfaType", "mfaStatus", "displayNumberList", "firstTimeOOBUser", "postLoginConditions"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val nullableListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)

    override fun fromJson(reader: JsonReader): APXAuthentication {
        var mfaType: String? = null
        var mfaStatus: String? = null
        var displayNumberList: List<String>? = null
        // Names missing from the JSON leave these starting values, so an object without
        // "firstTimeOOBUser" yields false and absent lists yield null. A name that appears twice
        // keeps its last value.
        var firstTimeOOBUser = false
        var postLoginConditions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mfaType = nullableStringAdapter.fromJson(reader)
                1 -> mfaStatus = nullableStringAdapter.fromJson(reader)
                2 -> displayNumberList = nullableListAdapter.fromJson(reader)
                3 -> firstTimeOOBUser = booleanAdapter.fromJson(reader) ?: false
                4 -> postLoginConditions = nullableListAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 without consuming an unknown name. Both the name and
                    // then its value must be skipped before the next hasNext().
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return APXAuthentication(mfaType, mfaStatus, displayNumberList, firstTimeOOBUser, postLoginConditions)
    }

    override fun toJson(writer: JsonWriter, value: APXAuthentication?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("mfaType")
        nullableStringAdapter.toJson(writer, value.mfaType)
        writer.name("mfaStatus")
        nullableStringAdapter.toJson(writer, value.mfaStatus)
        writer.name("displayNumberList")
        nullableListAdapter.toJson(writer, value.displayNumberList)
        writer.name("firstTimeOOBUser")
        booleanAdapter.toJson(writer, value.firstTimeOOBUser)
        writer.name("postLoginConditions")
        nullableListAdapter.toJson(writer, value.postLoginConditions)
        writer.endObject()
    }
}
