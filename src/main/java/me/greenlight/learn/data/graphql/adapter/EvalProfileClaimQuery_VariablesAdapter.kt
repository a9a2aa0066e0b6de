/*
 * Writes the single profileId variable of EvalProfileClaimQuery as a string, and the adapter only
 * writes.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.EvalProfileClaimQuery

public object EvalProfileClaimQuery_VariablesAdapter : Adapter<EvalProfileClaimQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EvalProfileClaimQuery {
    // Variables are never parsed from a response, so reading always fails here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EvalProfileClaimQuery
  ) {
    // Only the name and value are written, and the caller owns the enclosing JSON object.
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
  }
}
