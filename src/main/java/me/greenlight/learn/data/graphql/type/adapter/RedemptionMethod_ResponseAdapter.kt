/*
 * Converts RedemptionMethod to and from a JSON string: reading passes the next string token to
 * safeValueOf, and writing emits rawValue as a plain string value.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.RedemptionMethod

object RedemptionMethod_ResponseAdapter : Adapter<RedemptionMethod> {
  /**
   * A JSON null token fails the !! assertion with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedemptionMethod = RedemptionMethod.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedemptionMethod,
  ) {
    writer.value(value.rawValue)
  }
}
