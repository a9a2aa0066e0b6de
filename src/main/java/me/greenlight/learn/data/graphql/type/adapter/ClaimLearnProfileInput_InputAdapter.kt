/*
 * Serializes ClaimLearnProfileInput as the single field profileId; the type is write-only, so
 * reading always throws IllegalStateException.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.ClaimLearnProfileInput

object ClaimLearnProfileInput_InputAdapter : Adapter<ClaimLearnProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimLearnProfileInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only a name and a value, with no beginObject or endObject, so the caller must already
   * have the writer inside an open JSON object and must close it afterwards.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimLearnProfileInput,
  ) {
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
  }
}
