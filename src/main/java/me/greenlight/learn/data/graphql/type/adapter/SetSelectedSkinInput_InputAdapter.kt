/*
 * Serializes SetSelectedSkinInput as the single string field skinReference; reading is
 * unsupported, and fromJson always throws IllegalStateException.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.SetSelectedSkinInput

object SetSelectedSkinInput_InputAdapter : Adapter<SetSelectedSkinInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetSelectedSkinInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Adds only the skinReference name and value, without beginObject or endObject, so it relies on
   * the caller to have opened the enclosing JSON object and to close it.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetSelectedSkinInput,
  ) {
    writer.name("skinReference")
    StringAdapter.toJson(writer, customScalarAdapters, value.skinReference)
  }
}
