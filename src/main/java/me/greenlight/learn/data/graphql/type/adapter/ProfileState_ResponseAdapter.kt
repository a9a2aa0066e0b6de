/*
 * Converts ProfileState to and from its JSON string: fromJson gives the next string token to
 * safeValueOf, and toJson writes rawValue.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.ProfileState

object ProfileState_ResponseAdapter : Adapter<ProfileState> {
  /**
   * A JSON null token fails the !! assertion with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileState = ProfileState.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileState,
  ) {
    writer.value(value.rawValue)
  }
}
