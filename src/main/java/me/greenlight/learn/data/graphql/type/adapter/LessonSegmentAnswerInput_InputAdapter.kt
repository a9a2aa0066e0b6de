/*
 * Serializes LessonSegmentAnswerInput as two string fields, segmentId then chosenItemId;
 * RecordLessonCompletedInput_InputAdapter wraps it with obj() to write each entry of its answers
 * list, and reading it always throws.
 */
package me.greenlight.learn.data.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.LessonSegmentAnswerInput

object LessonSegmentAnswerInput_InputAdapter : Adapter<LessonSegmentAnswerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LessonSegmentAnswerInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits the fields into an object the caller has already opened, giving for example
   * {"segmentId":"s1","chosenItemId":"c2"} once the caller closes it.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LessonSegmentAnswerInput,
  ) {
    writer.name("segmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.segmentId)
    writer.name("chosenItemId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chosenItemId)
  }
}
