/*
 * Serializes RecordLessonCompletedInput for a GraphQL request: lessonId as a string, earnedXps as
 * an integer, and answers as an optional list of nested objects written by
 * LessonSegmentAnswerInput_InputAdapter. Like the other input adapters, it does not read, so
 * fromJson always throws.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedInput

object RecordLessonCompletedInput_InputAdapter : Adapter<RecordLessonCompletedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordLessonCompletedInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecordLessonCompletedInput,
  ) {
    writer.name("lessonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonId)
    writer.name("earnedXps")
    IntAdapter.toJson(writer, customScalarAdapters, value.earnedXps)
    // The answers field is only written when it was explicitly set
    if (value.answers is Optional.Present) {
      writer.name("answers")

      // present() unwraps the Optional, nullable() writes null for a null list, list() writes a
      // JSON array, and obj() opens and closes an object around each element; Present(null) gives
      // "answers":null, while Absent leaves the key out entirely.
      LessonSegmentAnswerInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.answers)
    }
  }
}
