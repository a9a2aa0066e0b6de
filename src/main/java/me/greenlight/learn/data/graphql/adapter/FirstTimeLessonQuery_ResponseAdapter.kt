/*
 * Reads and writes the firstTimeLesson query result, whose nested object combines its __typename
 * with the fields of the Lesson fragment. Data finds the firstTimeLesson key and passes its object
 * to FirstTimeLesson. FirstTimeLesson reads __typename and then rewinds, so the fragment adapter
 * can parse the same object. That rewind depends on Data reading through obj(true), so the two
 * must change together.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.FirstTimeLessonQuery
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.graphql.fragment.LessonImpl_ResponseAdapter

public object FirstTimeLessonQuery_ResponseAdapter {
  public object FirstTimeLesson : Adapter<FirstTimeLessonQuery.FirstTimeLesson> {
    /**
     * Only __typename is taken in this pass, and the fragment's second pass reads the remaining
     * keys.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FirstTimeLessonQuery.FirstTimeLesson {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val lesson: Lesson = LessonImpl_ResponseAdapter.Lesson.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if __typename was absent. The lesson comes from the
      // fragment adapter with no null check.
      return FirstTimeLessonQuery.FirstTimeLesson(
          __typename = __typename!!,
          lesson = lesson
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FirstTimeLessonQuery.FirstTimeLesson
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, without a key of
      // their own.
      LessonImpl_ResponseAdapter.Lesson.toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  public object Data : Adapter<FirstTimeLessonQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("firstTimeLesson")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FirstTimeLessonQuery.Data {
      var firstTimeLesson: FirstTimeLessonQuery.FirstTimeLesson? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that FirstTimeLesson can rewind it. nullable()
          // turns a JSON null into a null firstTimeLesson.
          0 -> firstTimeLesson = FirstTimeLesson.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FirstTimeLessonQuery.Data(
          firstTimeLesson = firstTimeLesson
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FirstTimeLessonQuery.Data
    ) {
      writer.name("firstTimeLesson")
      FirstTimeLesson.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.firstTimeLesson)
    }
  }
}
