/*
 * Converts lesson-with-completion JSON to and from the data classes, with one adapter object for
 * each class. The outer adapter passes the nested lesson and completion objects to the Lesson and
 * Completion adapters, which obj() wraps so that the object is opened and closed around them. Each
 * fromJson stores fields in nullable locals as selectName matches them, in any key order, then
 * builds the class; a required field that never appeared makes its !! throw. Each toJson writes
 * every key back in the order of RESPONSE_NAMES.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.DateTimeAdapter
import java.util.Date

object LessonWithCompletionImpl_ResponseAdapter {
  object LessonWithCompletion : Adapter<me.greenlight.learn.data.graphql.fragment.LessonWithCompletion> {
    /**
     * The order matters because selectName returns a position in this list, and the when below
     * maps 0 to lesson and 1 to completion.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "lesson",
      "completion"
    )

    /**
     * This fromJson never opens or closes an object itself, so the caller must already be inside
     * the enclosing JSON object.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): me.greenlight.learn.data.graphql.fragment.LessonWithCompletion {
      // The locals start as null, so a key missing from the input stays null. Key order does not
      // matter: completion arriving before lesson still fills both.
      var _lesson: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Lesson? = null
      var _completion: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Completion? = null
      loop@ while (true) {
        // Any result that is not a branch index ends the loop, and the read stops there.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lesson = Lesson.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null completion into a null property instead of passing it to
          // the Completion adapter.
          1 -> _completion = Completion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If no lesson key was read, !! throws here; a missing completion simply stays null.
      return me.greenlight.learn.data.graphql.fragment.LessonWithCompletion(
        _lesson!!,
        _completion
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion
    ) {
      // The completion key is always written, and its value is null when value.completion is null.
      writer.name("lesson")
      Lesson.obj().toJson(writer, customScalarAdapters, value.lesson)
      writer.name("completion")
      Completion.obj().nullable().toJson(writer, customScalarAdapters, value.completion)
    }
  }

  object Lesson : Adapter<me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Lesson> {
    /**
     * Indices 0 to 4 map in turn to id, title, thumbnail, video and description in the when below,
     * so reordering this list means reordering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "thumbnail",
      "video",
      "description"
    )

    /**
     * id and title are read with StringAdapter and are required, while thumbnail, video and
     * description accept JSON null through NullableStringAdapter.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Lesson {
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: String? = null
      var _video: String? = null
      var _description: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id or title makes !! throw; the three optional fields pass through as they were
      // read, possibly null.
      return me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Lesson(
        _id!!,
        _title!!,
        _thumbnail,
        _video,
        _description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Lesson
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

      writer.name("video")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Both fields are required here, so a completion object without lessonId or completedDate throws
   * at the !! below, even though the completion reference itself may be null.
   */
  object Completion : Adapter<me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Completion> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lessonId",
      "completedDate"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Completion {
      var _lessonId: String? = null
      var _completedDate: Date? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lessonId = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTimeAdapter turns the completedDate value into a java.util.Date, and toJson uses
          // the same adapter to write it back.
          1 -> _completedDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Completion(
        _lessonId!!,
        _completedDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion.Completion
    ) {
      writer.name("lessonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lessonId)

      writer.name("completedDate")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.completedDate)
    }
  }
}
