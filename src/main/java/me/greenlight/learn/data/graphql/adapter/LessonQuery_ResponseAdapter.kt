/*
 * Converts the JSON response of LessonQuery into its Kotlin data classes and back. Data reads the
 * nullable top-level "lesson" field through Lesson. Lesson reads a required nested "lesson" object
 * through Lesson1 and an optional "completion" object through Completion. Lesson1 reads
 * __typename, rewinds, and passes the same object to LessonImpl_ResponseAdapter.Lesson, so the
 * fragment's fields come from that one JSON object; the rewind only works because Lesson wraps
 * Lesson1 in obj(true). Each fromJson loops on selectName until no branch matches, and each toJson
 * writes the same keys in RESPONSE_NAMES order.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.graphql.fragment.LessonImpl_ResponseAdapter

object LessonQuery_ResponseAdapter {
  object Data : Adapter<LessonQuery.Data> {
    /**
     * Order matters here, because selectName returns a position in this list and each when branch
     * below is keyed to that position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "lesson"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LessonQuery.Data {
      var lesson: LessonQuery.Lesson? = null
      // Field order in the JSON does not matter, since each key is matched by its position in
      // RESPONSE_NAMES. The loop stops on the first result that matches no branch. If "lesson"
      // never appears, lesson stays null and Data holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null lesson without calling Lesson.fromJson.
          0 -> lesson = Lesson.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LessonQuery.Data(
        lesson = lesson
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Data,
    ) {
      writer.name("lesson")
      // A null value.lesson is written as a JSON null through nullable().
      Lesson.obj().nullable().toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  object Lesson : Adapter<LessonQuery.Lesson> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lesson",
      "completion"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LessonQuery.Lesson {
      var lesson: LessonQuery.Lesson1? = null
      var completion: LessonQuery.Completion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Lesson1.fromJson can call reader.rewind() on
          // it. Without the buffering, the fragment adapter could not read the object a second
          // time.
          0 -> lesson = Lesson1.obj(true).fromJson(reader, customScalarAdapters)
          1 -> completion = Completion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no "lesson" key, lesson!! throws NullPointerException; completion may
      // stay null.
      return LessonQuery.Lesson(
        lesson = lesson!!,
        completion = completion
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Lesson,
    ) {
      writer.name("lesson")
      Lesson1.obj(true).toJson(writer, customScalarAdapters, value.lesson)

      writer.name("completion")
      Completion.obj().nullable().toJson(writer, customScalarAdapters, value.completion)
    }
  }

  object Lesson1 : Adapter<LessonQuery.Lesson1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LessonQuery.Lesson1 {
      var __typename: String? = null
      // This first pass only collects __typename, and the fragment adapter reads the remaining
      // fields after the rewind.
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val lesson = LessonImpl_ResponseAdapter.Lesson.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException when the object has no __typename key.
      return LessonQuery.Lesson1(
        __typename = __typename!!,
        lesson = lesson
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Lesson1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no key of its own, so they sit beside __typename as they did in the response.
      LessonImpl_ResponseAdapter.Lesson.toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  object Completion : Adapter<LessonQuery.Completion> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lessonId",
      "successRatio",
      "healthDemerit",
      "newHighScore",
      "earnedXps",
      "earnedCoins",
      "stars"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): LessonQuery.Completion {
      var lessonId: String? = null
      var successRatio: Double? = null
      var healthDemerit: Int? = null
      var newHighScore: Boolean? = null
      var earnedXps: Int? = null
      var earnedCoins: Int? = null
      var stars: Int? = null
      // For example, with {"stars": 3, "lessonId": "x", ...} the first selectName returns 6 and
      // sets stars, and the next returns 0 and sets lessonId.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lessonId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> successRatio = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> healthDemerit = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> newHighScore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> earnedXps = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> earnedCoins = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> stars = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required. A missing key leaves its variable null, and its !! throws
      // NullPointerException.
      return LessonQuery.Completion(
        lessonId = lessonId!!,
        successRatio = successRatio!!,
        healthDemerit = healthDemerit!!,
        newHighScore = newHighScore!!,
        earnedXps = earnedXps!!,
        earnedCoins = earnedCoins!!,
        stars = stars!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Completion,
    ) {
      // Keys are written in RESPONSE_NAMES order, so a value that is read and written again
      // follows this order rather than the order of its source JSON.
      writer.name("lessonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lessonId)
      writer.name("successRatio")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.successRatio)
      writer.name("healthDemerit")
      IntAdapter.toJson(writer, customScalarAdapters, value.healthDemerit)
      writer.name("newHighScore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.newHighScore)
      writer.name("earnedXps")
      IntAdapter.toJson(writer, customScalarAdapters, value.earnedXps)
      writer.name("earnedCoins")
      IntAdapter.toJson(writer, customScalarAdapters, value.earnedCoins)
      writer.name("stars")
      IntAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }
}
