/*
 * Writes the query's variables as JSON. userId is always written, while subjectId is written only
 * when the caller set it, so Optional.Absent leaves the key out entirely. Reading variables back
 * is not supported.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import me.greenlight.learn.data.graphql.SummaryDashboardQuery

object SummaryDashboardQuery_VariablesAdapter : Adapter<SummaryDashboardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery {
    // Decoding JSON into a query is refused with an exception, so this adapter works only in the
    // writing direction.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SummaryDashboardQuery
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    if (value.subjectId is Optional.Present) {
      writer.name("subjectId")
      // present() unwraps Optional.Present before writing, and the nullable adapter allows
      // Present(null), which writes an explicit null instead of dropping the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subjectId)
    }
  }
}
