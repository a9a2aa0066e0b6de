/*
 * Writes HomeQuery's two optional variables, subjectId and riskSessionId, as JSON fields; reading
 * variables back is not supported.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.HomeQuery

/**
 * Variables adapter
 */
object HomeQuery_VariablesAdapter : Adapter<HomeQuery> {
  /**
   * error() throws an IllegalStateException on every call, so this adapter only serialises.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery) {
    // An Absent optional writes nothing, so the variable is left unset, while Present(null) writes
    // the name followed by a JSON null.
    if (value.subjectId is Optional.Present) {
      writer.name("subjectId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subjectId)
    }
    if (value.riskSessionId is Optional.Present) {
      writer.name("riskSessionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.riskSessionId)
    }
  }
}
