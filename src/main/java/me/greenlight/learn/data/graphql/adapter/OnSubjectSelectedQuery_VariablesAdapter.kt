/*
 * Writes OnSubjectSelectedQuery's single variable as JSON: toJson adds the "id" name and its
 * string value to an object the caller has already opened. Decoding variables is not supported, so
 * fromJson always throws IllegalStateException.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.OnSubjectSelectedQuery

object OnSubjectSelectedQuery_VariablesAdapter : Adapter<OnSubjectSelectedQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSubjectSelectedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnSubjectSelectedQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
