/*
 * Serializes the mutation's variables as a single "input" field, whose value the input-type
 * adapter writes as a nested object. Reading is never supported, since fromJson always throws.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.RedemptionRequestMutation
import me.greenlight.learn.data.graphql.type.adapter.RedemptionRequestInput_InputAdapter

object RedemptionRequestMutation_VariablesAdapter : Adapter<RedemptionRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedemptionRequestMutation {
    // Variables are only sent and never parsed, so every call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedemptionRequestMutation) {
    // The name must be written before obj() writes the input's fields as that name's object value.
    writer.name("input")
    RedemptionRequestInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
