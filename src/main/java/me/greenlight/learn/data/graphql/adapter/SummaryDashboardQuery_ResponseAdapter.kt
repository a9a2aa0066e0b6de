/*
 * Converts the JSON response of SummaryDashboardQuery into model objects and back, with one
 * adapter per nested type. Data is the entry point and reads learnProfile and lessonsHome;
 * LessonsHome then drives ThemeLesson, Lesson, Subject and SelectedSubject through list and
 * nullable wrappers. LearnProfile, Lesson and Subject read only __typename, then rewind and pass
 * the same JSON object to a fragment adapter. Their callers therefore wrap them with obj(true),
 * which buffers the object for a second pass. On writing, each adapter emits field names in a
 * fixed order, and fragment fields go into the same JSON object as __typename.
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

import me.greenlight.learn.data.graphql.SummaryDashboardQuery
import me.greenlight.learn.data.graphql.fragment.LessonWithCompletionImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.ProfileSummaryImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.SummarySubjectImpl_ResponseAdapter

object SummaryDashboardQuery_ResponseAdapter {
  object LearnProfile : Adapter<SummaryDashboardQuery.LearnProfile> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.LearnProfile {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is matched here, and any result other than 0 ends the loop, so the
          // fragment adapter after the rewind is what reads the remaining fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the reader to the start of this buffered object, so the ProfileSummary
      // fragment adapter sees every field, including ones this loop passed over. This relies on
      // LearnProfile being read through obj(true), as Data does.
      reader.rewind()
      val profileSummary = ProfileSummaryImpl_ResponseAdapter.ProfileSummary.fromJson(reader, customScalarAdapters)

      // A response without __typename fails here with a NullPointerException instead of producing
      // a partial object.
      return SummaryDashboardQuery.LearnProfile(
        __typename = __typename!!,
        profileSummary = profileSummary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.LearnProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Runs after __typename inside the JSON object opened by the obj wrapper, so the fragment's
      // fields are written flat beside __typename rather than nested under a name.
      ProfileSummaryImpl_ResponseAdapter.ProfileSummary.toJson(writer, customScalarAdapters, value.profileSummary)
    }
  }

  object Lesson : Adapter<SummaryDashboardQuery.Lesson> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.Lesson {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // Same rewind-and-delegate pattern as LearnProfile; ThemeLesson reads Lesson with obj(true)
      // so the rewind has a buffer to return to.
      val lessonWithCompletion = LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.fromJson(reader, customScalarAdapters)

      return SummaryDashboardQuery.Lesson(
        __typename = __typename!!,
        lessonWithCompletion = lessonWithCompletion
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.Lesson
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.toJson(writer, customScalarAdapters, value.lessonWithCompletion)
    }
  }

  object LessonsHome : Adapter<SummaryDashboardQuery.LessonsHome> {
    val RESPONSE_NAMES: List<String> = listOf(
        "themeLessons",
        "subjects",
        "selectedSubject"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.LessonsHome {
      // All three fields stay null if their names never appear, and the constructor accepts that,
      // unlike the required fields elsewhere that use !!.
      var themeLessons: List<SummaryDashboardQuery.ThemeLesson>? = null
      var subjects: List<SummaryDashboardQuery.Subject?>? = null
      var selectedSubject: SummaryDashboardQuery.SelectedSubject? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapper order decides nullability: the array itself may be null, but each element must
          // be a ThemeLesson object, so a null inside the array does not fit this chain.
          0 -> themeLessons = ThemeLesson.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Both levels are nullable here, e.g. [{...}, null] yields a list of two entries with
          // the second null; obj(true) buffers each element for Subject's rewind.
          1 -> subjects = Subject.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> selectedSubject = SelectedSubject.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SummaryDashboardQuery.LessonsHome(
        themeLessons = themeLessons,
        subjects = subjects,
        selectedSubject = selectedSubject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.LessonsHome
    ) {
      writer.name("themeLessons")
      // Uses the same wrapper chain as fromJson, so a written response reads back into the same
      // shape.
      ThemeLesson.obj().list().nullable().toJson(writer, customScalarAdapters, value.themeLessons)
      writer.name("subjects")
      Subject.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjects)
      writer.name("selectedSubject")
      SelectedSubject.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSubject)
    }
  }

  object SelectedSubject : Adapter<SummaryDashboardQuery.SelectedSubject> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.SelectedSubject {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A selectedSubject object without id fails here, even though selectedSubject itself may be
      // null.
      return SummaryDashboardQuery.SelectedSubject(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.SelectedSubject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Subject : Adapter<SummaryDashboardQuery.Subject> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.Subject {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes the whole buffered subject object to the SummarySubject fragment adapter once
      // __typename has been taken.
      reader.rewind()
      val summarySubject = SummarySubjectImpl_ResponseAdapter.SummarySubject.fromJson(reader, customScalarAdapters)

      return SummaryDashboardQuery.Subject(
        __typename = __typename!!,
        summarySubject = summarySubject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.Subject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SummarySubjectImpl_ResponseAdapter.SummarySubject.toJson(writer, customScalarAdapters, value.summarySubject)
    }
  }

  object ThemeLesson : Adapter<SummaryDashboardQuery.ThemeLesson> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lessons",
        "theme"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.ThemeLesson {
      var lessons: List<SummaryDashboardQuery.Lesson?>? = null
      var theme: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Lessons may be null as a whole or per entry, the same as subjects.
          0 -> lessons = Lesson.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> theme = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // theme is required, so a theme lesson without it throws; lessons may be missing and then
      // stays null.
      return SummaryDashboardQuery.ThemeLesson(
        lessons = lessons,
        theme = theme!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.ThemeLesson
    ) {
      writer.name("lessons")
      Lesson.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
      writer.name("theme")
      StringAdapter.toJson(writer, customScalarAdapters, value.theme)
    }
  }

  /**
   * Top-level adapter for the query's data object; both fields are optional, so a data object with
   * neither yields Data(null, null).
   */
  object Data : Adapter<SummaryDashboardQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "learnProfile",
        "lessonsHome"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryDashboardQuery.Data {
      var learnProfile: SummaryDashboardQuery.LearnProfile? = null
      var lessonsHome: SummaryDashboardQuery.LessonsHome? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because LearnProfile rewinds; LessonsHome reads straight through,
          // so plain obj() is enough.
          0 -> learnProfile = LearnProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> lessonsHome = LessonsHome.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SummaryDashboardQuery.Data(
        learnProfile = learnProfile,
        lessonsHome = lessonsHome
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SummaryDashboardQuery.Data
    ) {
      // Names are written even when the value is null, so the output always has both keys, with
      // null where a value is absent.
      writer.name("learnProfile")
      LearnProfile.obj(true).nullable().toJson(writer, customScalarAdapters, value.learnProfile)
      writer.name("lessonsHome")
      LessonsHome.obj().nullable().toJson(writer, customScalarAdapters, value.lessonsHome)
    }
  }
}
