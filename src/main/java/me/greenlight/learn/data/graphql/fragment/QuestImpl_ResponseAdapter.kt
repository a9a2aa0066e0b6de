/*
 * Converts a Quest fragment's JSON response to and from generated Kotlin objects, with one Apollo
 * Adapter object per selection level. Quest.fromJson walks the twelve top-level fields and passes
 * the certificate and nextTask objects to the nested adapters wrapped in obj(true). That wrapper
 * buffers each object so the nested adapter can rewind the reader and hand the same object to a
 * fragment adapter (CertificateImpl, TaskImpl). NextTask uses __typename to decide whether to also
 * build the OnLessonTask branch. The toJson methods write the same fields in the same order and
 * delegate nested fields the same way.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
public object QuestImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Certificate : Adapter<me.greenlight.learn.data.graphql.fragment.Quest.Certificate> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below match
     * on that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "__typename")

    /**
     * Reads name and __typename, then rewinds and lets the certificate fragment adapter parse the
     * same object again; if either field is absent, the !! below throws.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.Quest.Certificate {
      var name: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding depends on the buffered reader that obj(true) in Quest supplies; without the
      // rewind, the fragment adapter would start after the fields already read.
      reader.rewind()
      val certificate = CertificateImpl_ResponseAdapter.Certificate.fromJson(reader, customScalarAdapters)
      return me.greenlight.learn.data.graphql.fragment.Quest.Certificate(
        name = name!!,
        __typename = __typename!!,
        certificate = certificate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Quest.Certificate,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object, so there is no begin or
      // end object call here.
      CertificateImpl_ResponseAdapter.Certificate.toJson(writer, customScalarAdapters, value.certificate)
    }
  }

  @StabilityInferred(parameters = 0)
  public object NextTask : Adapter<me.greenlight.learn.data.graphql.fragment.Quest.NextTask> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.Quest.NextTask {
      var onLessonTask: me.greenlight.learn.data.graphql.fragment.Quest.OnLessonTask? = null
      var __typename: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename fails here with an IllegalStateException, because the type
      // decides which branch gets parsed.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, {"__typename":"LessonTask","name":"Intro"} matches, so the reader is rewound
      // and OnLessonTask is built; with "__typename":"VideoTask", onLessonTask stays null and only
      // __typename and name are kept.
      if (possibleTypes("LessonTask").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonTask = OnLessonTask.fromJson(reader, customScalarAdapters)
      }
      return me.greenlight.learn.data.graphql.fragment.Quest.NextTask(
        __typename = __typename!!,
        name = name,
        onLessonTask = onLessonTask
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Quest.NextTask,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      // Lesson-task fields are written only when that branch was parsed, which mirrors the type
      // check in fromJson.
      if (value.onLessonTask != null) {
        OnLessonTask.toJson(writer, customScalarAdapters, value.onLessonTask)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  public object OnLessonTask : Adapter<me.greenlight.learn.data.graphql.fragment.Quest.OnLessonTask> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.Quest.OnLessonTask {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds a second time so the task fragment adapter reads the whole object from its first
      // field, after __typename has already been consumed here.
      reader.rewind()
      val task = TaskImpl_ResponseAdapter.Task.fromJson(reader, customScalarAdapters)
      return me.greenlight.learn.data.graphql.fragment.Quest.OnLessonTask(
        __typename = __typename!!,
        task = task
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Quest.OnLessonTask,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the task fragment's fields into the same object as __typename.
      TaskImpl_ResponseAdapter.Task.toJson(writer, customScalarAdapters, value.task)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Quest : Adapter<me.greenlight.learn.data.graphql.fragment.Quest> {
    /**
     * Indexes 0 to 11 correspond to the when branches in fromJson; reordering this list without
     * changing the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "callToAction",
      "callToActionTitle",
      "description",
      "heroImage",
      "thumbnail",
      "title",
      "titleAndProgress",
      "totalTasks",
      "completedTasks",
      "bannerImage",
      "certificate",
      "nextTask"
    )

    /**
     * Collects fields into nullable locals, then unwraps the required ones with !!, so a response
     * missing any field other than thumbnail, certificate or nextTask throws a
     * NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.Quest {
      var callToAction: String? = null
      var callToActionTitle: String? = null
      var description: String? = null
      var heroImage: String? = null
      var thumbnail: String? = null
      var title: String? = null
      var titleAndProgress: String? = null
      var totalTasks: Int? = null
      var completedTasks: Int? = null
      var bannerImage: String? = null
      var certificate: me.greenlight.learn.data.graphql.fragment.Quest.Certificate? = null
      var nextTask: me.greenlight.learn.data.graphql.fragment.Quest.NextTask? = null
      // The loop ends when selectName returns a value outside 0 to 11, such as at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> callToAction = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> callToActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> heroImage = StringAdapter.fromJson(reader, customScalarAdapters)
          // thumbnail is the only scalar field in this selection that may be null.
          4 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> titleAndProgress = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> totalTasks = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> completedTasks = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> bannerImage = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object with buffering so its adapter can rewind, and
          // nullable() turns a JSON null into a null certificate.
          10 -> certificate = Certificate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> nextTask = NextTask.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.fragment.Quest(
        callToAction = callToAction!!,
        callToActionTitle = callToActionTitle!!,
        description = description!!,
        heroImage = heroImage!!,
        thumbnail = thumbnail,
        title = title!!,
        titleAndProgress = titleAndProgress!!,
        totalTasks = totalTasks!!,
        completedTasks = completedTasks!!,
        bannerImage = bannerImage!!,
        certificate = certificate,
        nextTask = nextTask
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order; a null thumbnail, certificate or nextTask is
     * written as a JSON null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Quest,
    ) {
      writer.name("callToAction")
      StringAdapter.toJson(writer, customScalarAdapters, value.callToAction)
      writer.name("callToActionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.callToActionTitle)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("heroImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.heroImage)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleAndProgress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleAndProgress)
      writer.name("totalTasks")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalTasks)
      writer.name("completedTasks")
      IntAdapter.toJson(writer, customScalarAdapters, value.completedTasks)
      writer.name("bannerImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
      writer.name("certificate")
      // obj(true) opens and closes a nested JSON object around the fields written by
      // Certificate.toJson and its fragment adapter.
      Certificate.obj(true).nullable().toJson(writer, customScalarAdapters, value.certificate)
      writer.name("nextTask")
      NextTask.obj(true).nullable().toJson(writer, customScalarAdapters, value.nextTask)
    }
  }
}
