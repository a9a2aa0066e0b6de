/*
 * Converts the JSON response of ParentVisibilityDashboardQuery to and from its Kotlin model
 * classes, with one Adapter object for each object in the response tree. Parsing starts at Data,
 * which passes learnProfile and lessonsHome to their own adapters through obj, list and nullable
 * wrappers, so reading descends the tree depth-first and returns a fully built model.
 * CompletedLesson, Lesson, LessonWithCompletion and Subject first scan for __typename and then
 * rewind the reader, so that a fragment adapter can read the same object again from its start.
 * Rewinding only works because each parent wraps these adapters in obj(true), which buffers the
 * object first. toJson walks the same tree, writing fields in the order of each RESPONSE_NAMES
 * list.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery
import me.greenlight.learn.data.graphql.fragment.LessonWithCompletionImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.SubjectImpl_ResponseAdapter

/**
 * The nested adapters refer to one another by fully qualified name, so each one reaches its
 * children through this object.
 */
object ParentVisibilityDashboardQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object CompletedLesson : Adapter<ParentVisibilityDashboardQuery.CompletedLesson> {
    /**
     * selectName returns a position in this list, so the branches of the when below depend on this
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.CompletedLesson {
      // Stays null unless __typename matches the inline fragment's type.
      var onLessonCompletedEvent: ParentVisibilityDashboardQuery.OnLessonCompletedEvent? = null

      var __typename: String? = null
      // Any index that is not listed in the when ends the loop, which stops reading this object's
      // fields.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The typename is required to choose the fragment below, so a response without it throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // This checks whether __typename is one of the listed types: "LessonCompletedEvent" parses
      // the fragment, while any other typename leaves onLessonCompletedEvent null.
      if (possibleTypes("LessonCompletedEvent").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // Returns to the start of the object so that OnLessonCompletedEvent sees every field; this
        // needs the buffering that LearnProfile asks for with obj(true).
        reader.rewind()
        onLessonCompletedEvent =
            me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.OnLessonCompletedEvent.fromJson(reader, customScalarAdapters)
      }
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.CompletedLesson(
        __typename, onLessonCompletedEvent)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.CompletedLesson,
    ) {
      // Inline fragment fields are written into the same JSON object after __typename, not nested
      // under a key of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When the fragment did not match, the written object holds only __typename.
      if (value.onLessonCompletedEvent != null)  {
        me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.OnLessonCompletedEvent.toJson(writer,
            customScalarAdapters, value.onLessonCompletedEvent)
      }
    }
  }

  /**
   * @nodoc
   */
  public object Data : Adapter<ParentVisibilityDashboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("learnProfile", "lessonsHome")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.Data {
      // Both start as null and stay null if their key is missing from the JSON.
      var learnProfile: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LearnProfile? = null
      var lessonsHome: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonsHome? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is not buffered here because LearnProfile reads its fields directly and never
          // rewinds.
          0 -> learnProfile =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LearnProfile.obj().nullable().fromJson(reader, customScalarAdapters)

          1 -> lessonsHome =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LessonsHome.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Data(learnProfile,
          lessonsHome)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Data,
    ) {
      // The key is always written; when the value is null, nullable() writes a JSON null.
      writer.name("learnProfile")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LearnProfile.obj().nullable().toJson(writer,
          customScalarAdapters, value.learnProfile)

      writer.name("lessonsHome")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LessonsHome.obj().nullable().toJson(writer,
          customScalarAdapters, value.lessonsHome)
    }
  }

  /**
   * @nodoc
   */
  public object LearnProfile : Adapter<ParentVisibilityDashboardQuery.LearnProfile> {
    public val RESPONSE_NAMES: List<String> = listOf("completedLessons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.LearnProfile {
      var completedLessons: List<me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.CompletedLesson>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that CompletedLesson can rewind; the elements are
          // not nullable, but the list itself may be null.
          0 -> completedLessons =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.CompletedLesson.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LearnProfile(completedLessons)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LearnProfile,
    ) {
      writer.name("completedLessons")
      // The wrapper chain mirrors fromJson, so a written response can be read back with the same
      // shape.
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.CompletedLesson.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.completedLessons)
    }
  }

  /**
   * @nodoc
   */
  public object Lesson : Adapter<ParentVisibilityDashboardQuery.Lesson> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.Lesson {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the object so that the fragment adapter reads all of its fields,
      // including the ones already passed; ThemeLesson provides the buffering with obj(true).
      reader.rewind()
      val lessonWithCompletion =
          LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.fromJson(reader,
          customScalarAdapters)
      // The !! throws NullPointerException when __typename is absent, so the JSON must carry it.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Lesson(
        __typename!!, lessonWithCompletion)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Lesson,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are merged into the same object that __typename was written to.
      LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.toJson(writer,
          customScalarAdapters, value.lessonWithCompletion)
    }
  }

  /**
   * @nodoc
   */
  public object LessonWithCompletion : Adapter<ParentVisibilityDashboardQuery.LessonWithCompletion>
      {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.LessonWithCompletion {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works here because OnLessonCompletedEvent reads this adapter through obj(true).
      reader.rewind()
      val lessonWithCompletion0 =
          LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.fromJson(reader,
          customScalarAdapters)
      // Holds the typename together with the fragment model parsed from the same object.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonWithCompletion(
        __typename!!, lessonWithCompletion0)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonWithCompletion,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LessonWithCompletionImpl_ResponseAdapter.LessonWithCompletion.toJson(writer,
          customScalarAdapters, value.lessonWithCompletion)
    }
  }

  /**
   * @nodoc
   */
  public object LessonsHome : Adapter<ParentVisibilityDashboardQuery.LessonsHome> {
    /**
     * Index 0 is themeLessons, 1 is subjects and 2 is selectedSubject, matching the branches
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("themeLessons", "subjects", "selectedSubject")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.LessonsHome {
      var themeLessons: List<me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.ThemeLesson>? = null
      var subjects: List<me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Subject?>? = null
      var selectedSubject: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.SelectedSubject? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // themeLessons elements must not be null, and ThemeLesson is not buffered because it
          // never rewinds.
          0 -> themeLessons =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.ThemeLesson.obj().list().nullable().fromJson(reader, customScalarAdapters)

          // Any element of subjects may be null, and each one is buffered so that Subject can
          // rewind.
          1 -> subjects =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.Subject.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // selectedSubject may be null or missing, and both cases leave the field null.
          2 -> selectedSubject =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.SelectedSubject.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Keys that are absent simply leave their field null, so this never throws on a missing key.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonsHome(themeLessons,
          subjects, selectedSubject)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonsHome,
    ) {
      writer.name("themeLessons")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.ThemeLesson.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.themeLessons)

      writer.name("subjects")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.Subject.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjects)

      writer.name("selectedSubject")
      // Writes null when no subject is selected.
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.SelectedSubject.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSubject)
    }
  }

  /**
   * @nodoc
   */
  public object OnLessonCompletedEvent : Adapter<ParentVisibilityDashboardQuery.OnLessonCompletedEvent> {
    /**
     * Holds the fields of the inline fragment that CompletedLesson reads after rewinding.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lessonWithCompletion")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.OnLessonCompletedEvent {
      var lessonWithCompletion: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.LessonWithCompletion? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so a JSON null here fails inside the adapter instead
          // of being stored.
          0 -> lessonWithCompletion =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LessonWithCompletion.obj(
              true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The !! throws NullPointerException when the key is missing from the fragment's object.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.OnLessonCompletedEvent(lessonWithCompletion!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.OnLessonCompletedEvent,
    ) {
      writer.name("lessonWithCompletion")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.LessonWithCompletion.obj(
          true).toJson(writer, customScalarAdapters, value.lessonWithCompletion)
    }
  }

  /**
   * @nodoc
   */
  public object SelectedSubject : Adapter<ParentVisibilityDashboardQuery.SelectedSubject> {
    /**
     * Only the subject's id is selected.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.SelectedSubject {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, and the !! throws NullPointerException if it is absent.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.SelectedSubject(
        id!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.SelectedSubject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @nodoc
   */
  public object Subject : Adapter<ParentVisibilityDashboardQuery.Subject> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.Subject {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding relies on LessonsHome passing obj(true) for each element of subjects.
      reader.rewind()
      val subject =
          SubjectImpl_ResponseAdapter.Subject.fromJson(reader, customScalarAdapters)
      // Pairs the typename with the subject fragment parsed from the same buffered object.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Subject(__typename!!,
          subject)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Subject,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The subject fragment's fields follow __typename inside the same object.
      SubjectImpl_ResponseAdapter.Subject.toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * @nodoc
   */
  public object ThemeLesson : Adapter<ParentVisibilityDashboardQuery.ThemeLesson> {
    public val RESPONSE_NAMES: List<String> = listOf("lessons", "theme")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParentVisibilityDashboardQuery.ThemeLesson {
      // lessons may be null, and so may each element within it.
      var lessons: List<me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.Lesson?>? = null
      var theme: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each lesson is buffered so that the Lesson adapter can rewind and read its fragment.
          0 -> lessons =
              me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.Lesson.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          1 -> theme = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // theme is required, and the !! throws if it is missing, while lessons may stay null.
      return me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.ThemeLesson(lessons,
          theme!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery.ThemeLesson,
    ) {
      writer.name("lessons")
      me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter.Lesson.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)

      writer.name("theme")
      // theme is written last, after the lessons array.
      StringAdapter.toJson(writer, customScalarAdapters, value.theme)
    }
  }
}
