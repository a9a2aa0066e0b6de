/*
 * Converts RedemptionType to and from a JSON string: fromJson hands the next string token to
 * safeValueOf, and toJson writes rawValue back as the value.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.RedemptionType

object RedemptionType_ResponseAdapter : Adapter<RedemptionType> {
  /**
   * The !! check turns a JSON null token into NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedemptionType = RedemptionType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedemptionType,
  ) {
    writer.value(value.rawValue)
  }
}
