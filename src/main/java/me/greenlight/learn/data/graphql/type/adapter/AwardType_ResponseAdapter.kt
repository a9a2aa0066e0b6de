/*
 * Converts AwardType to and from its JSON string form: reading passes one string token through
 * safeValueOf, and writing emits rawValue.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.AwardType

object AwardType_ResponseAdapter : Adapter<AwardType> {
  /**
   * A JSON null token fails the !! check with NullPointerException before safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AwardType = AwardType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AwardType,
  ) {
    writer.value(value.rawValue)
  }
}
