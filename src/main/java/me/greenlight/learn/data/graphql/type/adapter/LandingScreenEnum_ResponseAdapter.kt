/*
 * Maps LandingScreenEnum to and from a JSON string: fromJson hands the next string token to
 * safeValueOf, and toJson writes rawValue back as a plain string value.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.LandingScreenEnum

object LandingScreenEnum_ResponseAdapter : Adapter<LandingScreenEnum> {
  /**
   * The !! assertion makes a JSON null token fail with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LandingScreenEnum = LandingScreenEnum.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LandingScreenEnum,
  ) {
    writer.value(value.rawValue)
  }
}
