/*
 * Converts Item to and from GraphQL response JSON. fromJson reads the value and text fields inside
 * an already opened object, and toJson writes both back without opening or closing the object.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemImpl_ResponseAdapter {
  object Item : Adapter<me.greenlight.learn.data.graphql.fragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("value", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Item {
      var value: String? = null
      var text: String? = null
      // Reads fields in any order until selectName returns something other than 0 or 1; a repeated
      // field keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either never appeared, !! throws a NullPointerException.
      return me.greenlight.learn.data.graphql.fragment.Item(
        value = value!!,
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Item
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
