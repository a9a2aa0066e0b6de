/*
 * Converts IssuerType to and from its JSON string form: fromJson passes one string token to
 * safeValueOf, and toJson writes the value's rawValue string.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.IssuerType

object IssuerType_ResponseAdapter : Adapter<IssuerType> {
  /**
   * Throws NullPointerException through !! if the token is JSON null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IssuerType = IssuerType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssuerType,
  ) {
    writer.value(value.rawValue)
  }
}
