/*
 * Serializes RedemptionRequestInput as the single string field rewardId; since the type is only
 * written, fromJson always throws IllegalStateException.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.RedemptionRequestInput

object RedemptionRequestInput_InputAdapter : Adapter<RedemptionRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedemptionRequestInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes a name and a value but no braces, so the writer must already be inside an object that
   * the caller opens before this call and closes after it.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedemptionRequestInput,
  ) {
    writer.name("rewardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.rewardId)
  }
}
