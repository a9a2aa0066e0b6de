/*
 * Converts the JSON response of OnSubjectSelectedQuery into Kotlin objects and back. Data reads
 * "subjectLessons", a nullable list whose items SubjectLesson decodes. Each item is buffered with
 * obj(true), so SubjectLesson can read __typename, rewind, and pass the same object to
 * ThemeLessonsImpl_ResponseAdapter.ThemeLessons for the fragment's fields. toJson reverses this by
 * writing __typename and then the fragment's fields into one object.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.OnSubjectSelectedQuery
import me.greenlight.learn.data.graphql.fragment.ThemeLessonsImpl_ResponseAdapter

object OnSubjectSelectedQuery_ResponseAdapter {
  object Data : Adapter<OnSubjectSelectedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "subjectLessons"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnSubjectSelectedQuery.Data {
      var subjectLessons: List<OnSubjectSelectedQuery.SubjectLesson>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() turns a JSON null for the whole list into null, but the items are
          // not wrapped in nullable(). obj(true) buffers each item so that SubjectLesson can
          // rewind it.
          0 -> subjectLessons = SubjectLesson.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnSubjectSelectedQuery.Data(
        subjectLessons = subjectLessons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnSubjectSelectedQuery.Data,
    ) {
      writer.name("subjectLessons")
      SubjectLesson.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subjectLessons)
    }
  }

  object SubjectLesson : Adapter<OnSubjectSelectedQuery.SubjectLesson> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OnSubjectSelectedQuery.SubjectLesson {
      var __typename: String? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val themeLessons = ThemeLessonsImpl_ResponseAdapter.ThemeLessons.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException when an item has no __typename key.
      return OnSubjectSelectedQuery.SubjectLesson(
        __typename = __typename!!,
        themeLessons = themeLessons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnSubjectSelectedQuery.SubjectLesson,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no key
      // of their own.
      ThemeLessonsImpl_ResponseAdapter.ThemeLessons.toJson(writer, customScalarAdapters, value.themeLessons)
    }
  }
}
