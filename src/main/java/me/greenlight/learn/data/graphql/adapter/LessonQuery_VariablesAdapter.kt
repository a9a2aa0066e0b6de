/*
 * Writes LessonQuery's variables as JSON: toJson adds only the "lessonId" name and its string
 * value to an object the caller has already opened. Reading variables back is not supported, so
 * fromJson always throws IllegalStateException.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.LessonQuery

object LessonQuery_VariablesAdapter : Adapter<LessonQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LessonQuery,
  ) {
    writer.name("lessonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonId)
  }
}
