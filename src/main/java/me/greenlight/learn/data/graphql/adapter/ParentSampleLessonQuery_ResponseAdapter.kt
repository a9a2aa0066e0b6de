/*
 * Converts the JSON response of ParentSampleLessonQuery to and from its Kotlin classes, using
 * Apollo's streaming JsonReader and JsonWriter. Data handles the top-level object and hands the
 * one field it knows to ParentSampleLesson. ParentSampleLesson reads __typename, then rewinds so
 * the lesson fragment adapter can read the same object from its start. Writing follows the same
 * order.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import me.greenlight.learn.data.graphql.ParentSampleLessonQuery
import me.greenlight.learn.data.graphql.fragment.LessonImpl_ResponseAdapter

public object ParentSampleLessonQuery_ResponseAdapter {
  public object Data : Adapter<ParentSampleLessonQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("parentSampleLesson")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentSampleLessonQuery.Data {
      var _parentSampleLesson: ParentSampleLessonQuery.ParentSampleLesson? = null
      while(true) {
        // The index points into RESPONSE_NAMES. Any other result ends the loop, so a missing field
        // stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the inner adapter's rewind() work.
          // nullable() turns a JSON null into a null field.
          0 -> _parentSampleLesson =
              ParentSampleLesson.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParentSampleLessonQuery.Data(
        parentSampleLesson = _parentSampleLesson
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParentSampleLessonQuery.Data,
    ) {
      writer.name("parentSampleLesson")
      ParentSampleLesson.obj(
          true).nullable().toJson(writer, customScalarAdapters,
          value.parentSampleLesson)
    }
  }

  public object ParentSampleLesson : Adapter<ParentSampleLessonQuery.ParentSampleLesson> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentSampleLessonQuery.ParentSampleLesson {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the buffered object, so the fragment adapter sees every field,
      // including __typename.
      reader.rewind()
      val lesson = LessonImpl_ResponseAdapter.Lesson.fromJson(reader, customScalarAdapters)

      // Throws if the response had no __typename.
      return ParentSampleLessonQuery.ParentSampleLesson(
        __typename = __typename!!,
        lesson = lesson
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParentSampleLessonQuery.ParentSampleLesson,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes no field name of its own, so the fragment's fields go into the same object next to
      // __typename.
      LessonImpl_ResponseAdapter.Lesson.toJson(writer, customScalarAdapters, value.lesson)
    }
  }
}
