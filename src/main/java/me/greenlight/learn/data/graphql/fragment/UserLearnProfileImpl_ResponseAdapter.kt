/*
 * Converts a learner profile between JSON and its typed model, with one stateless adapter object
 * for each level of the selection. Reading starts at UserLearnProfile, which walks its fields by
 * index and hands each nested value to the adapter for that shape. The Award and EngagementEvent
 * list elements first read only __typename; when it matches, they rewind and reread the same
 * object through OnBadge or OnLessonCompletedEvent. OnLessonCompletedEvent then descends through
 * Lesson into Lesson1. Writing mirrors reading: every field name is emitted in list order, and
 * fragment fields are written flat into the parent object.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import me.greenlight.learn.data.graphql.type.LandingScreenEnum
import me.greenlight.learn.data.graphql.type.ProfileState
import me.greenlight.learn.data.graphql.type.adapter.LandingScreenEnum_ResponseAdapter
import me.greenlight.learn.data.graphql.type.adapter.ProfileState_ResponseAdapter

object UserLearnProfileImpl_ResponseAdapter {

  /**
   * Reads one engagement event in two passes: the first pass finds the type name, and the second
   * pass, which only runs for a matching type, reads the fragment's fields from the same object.
   */
  object EngagementEvent : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.EngagementEvent> {
    /**
     * Lists only __typename, so the first pass stops at the first name that is not in this list;
     * any other fields are left for the rewound second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.EngagementEvent {
      var __typename: String? = null
      var onLessonCompletedEvent: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnLessonCompletedEvent? = null

      // selectName returns the index of the current name within RESPONSE_NAMES, so the when
      // branches must match list positions; any other result, such as the end of the object, ends
      // the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name is required because the fragment choice below depends on it; an object
      // without it fails here rather than producing a model with no type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For example, a __typename of "LessonCompletedEvent" selects the fragment, while any other
      // type name leaves onLessonCompletedEvent null and the event carries only its type name.
      if(possibleTypes("LessonCompletedEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already consumed part of the object, so the reader must return to the
        // start of that object before the fragment adapter can find its own fields; this relies on
        // the element being buffered by obj(true) in the parent list.
        reader.rewind()
        onLessonCompletedEvent = OnLessonCompletedEvent.fromJson(reader, customScalarAdapters)
      }

      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.EngagementEvent(
        __typename = __typename,
        onLessonCompletedEvent = onLessonCompletedEvent
      )
    }

    /**
     * Fragment fields are written into the same JSON object right after __typename, with no nested
     * object, which matches how fromJson reads them back from one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.EngagementEvent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onLessonCompletedEvent != null) {
        OnLessonCompletedEvent.toJson(writer, customScalarAdapters, value.onLessonCompletedEvent)
      }
    }
  }

  /**
   * Holds the fields of the LessonCompletedEvent inline fragment, and runs against the rewound
   * event object, so it skips __typename and stops at names it does not list.
   */
  object OnLessonCompletedEvent : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnLessonCompletedEvent> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lesson"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnLessonCompletedEvent {
      var lesson: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Lesson so that the nested JSON object is opened and closed around Lesson's
          // own field loop.
          0 -> lesson = Lesson.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // lesson is required, so an event of the matching type whose object lacks "lesson" throws
      // here instead of building a partial model.
      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnLessonCompletedEvent(
        lesson = lesson!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnLessonCompletedEvent) {
      writer.name("lesson")
      Lesson.obj().toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  /**
   * Wraps a second object, also under the key "lesson", so the JSON for one completed event nests
   * as {"lesson":{"lesson":{...}}}.
   */
  object Lesson : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lesson"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson {
      var lesson_0: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lesson_0 = Lesson1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The inner lesson is required; if the key is missing, the !! throws.
      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson(
        lesson = lesson_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson) {
      writer.name("lesson")
      Lesson1.obj().toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  /**
   * Holds the innermost lesson details. For example, {"id":"a","title":"b"} yields heroImage =
   * null, id = "a", title = "b", because only heroImage may be absent.
   */
  object Lesson1 : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "heroImage",
        "id",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson1 {
      var heroImage: String? = null
      var id: String? = null
      var title: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // heroImage is the only optional field here, and it uses the nullable adapter, so a JSON
          // null is accepted for it; id and title use the non-null adapter.
          0 -> heroImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id or title never appeared in the object, the !! throws, so a lesson is never built
      // without them.
      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson1(
        heroImage = heroImage,
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Lesson1) {
      writer.name("heroImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroImage)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Follows the same two-pass pattern as EngagementEvent, but the type condition is Badge; awards
   * of any other type keep only their __typename.
   */
  object Award : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Award> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Award {
      var __typename: String? = null
      var onBadge: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnBadge? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      if(possibleTypes("Badge").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // This rewind depends on each award being read through obj(true) in the profile's awards
        // list.
        reader.rewind()
        onBadge = OnBadge.fromJson(reader, customScalarAdapters)
      }

      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Award(
        __typename = __typename,
        onBadge = onBadge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Award) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A non-badge award writes only __typename, so reading it back again produces onBadge =
      // null.
      if (value.onBadge != null) {
        OnBadge.toJson(writer, customScalarAdapters, value.onBadge)
      }
    }
  }

  /**
   * Holds the Badge fragment fields. id, name and image are required and read with the non-null
   * adapter, while description alone may be null or absent.
   */
  object OnBadge : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnBadge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "description",
        "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnBadge {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var image: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A badge that is missing any of id, name or image throws here, while a missing description
      // simply stays null.
      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnBadge(
        id = id!!,
        name = name!!,
        description = description,
        image = image!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.OnBadge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Holds one skin, which is read directly with no type check. Five of its six fields are
   * required, and only description is nullable.
   */
  object Skin : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Skin> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "reference",
        "name",
        "image",
        "heroImage",
        "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Skin {
      var id: String? = null
      var reference: String? = null
      var name: String? = null
      var image: String? = null
      var heroImage: String? = null
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike Lesson1, heroImage is required here, so a skin without it fails at the !!
          // below.
          4 -> heroImage = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Skin(
        id = id!!,
        reference = reference!!,
        name = name!!,
        image = image!!,
        heroImage = heroImage!!,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Skin) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("heroImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.heroImage)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Top-level adapter for the profile fragment; it reads every listed field and delegates enums
   * and nested lists to their own adapters.
   */
  object UserLearnProfile : Adapter<me.greenlight.learn.data.graphql.fragment.UserLearnProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.UserLearnProfile {
      var id: String? = null
      var state: ProfileState? = null
      var coins: Int? = null
      var xps: Int? = null
      var health: Int? = null
      var maxHealth: Int? = null
      var healthRefreshHours: Int? = null
      var level: Int? = null
      var xpsToNextLevel: Int? = null
      var progressToNextLevel: Double? = null
      var learnVisible: Boolean? = null
      var selectedSkin: String? = null
      var landingScreen: LandingScreenEnum? = null
      var awards: List<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Award>? = null
      var engagementEvents: List<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.EngagementEvent>? = null
      var completedLessonCount: Int? = null
      var skins: List<me.greenlight.learn.data.graphql.fragment.UserLearnProfile.Skin>? = null

      while(true) {
        // RESPONSE_NAMES is declared after the methods, but it is an object property initialized
        // before either method can run. Its positions 0 to 16 must stay in step with these
        // branches; for example, "skins" is index 16.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is read with the enum's own adapter without a nullable() wrapper, unlike
          // landingScreen, and it is checked with !! below.
          1 -> state = ProfileState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> xps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> health = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> maxHealth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> healthRefreshHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> xpsToNextLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> progressToNextLevel = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // learnVisible uses the non-null Boolean adapter, so it is one of only three required
          // fields, along with id and state.
          10 -> learnVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> selectedSkin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the landing screen be JSON null and still reach the enum adapter for
          // non-null values.
          12 -> landingScreen = LandingScreenEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that Award's rewind() can reread it; list() reads a
          // JSON array of such objects; and nullable() allows the whole array to be null, leaving
          // awards null.
          13 -> awards = Award.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          14 -> engagementEvents = EngagementEvent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          15 -> completedLessonCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Skin needs no rewind, so its elements use plain obj() without buffering.
          16 -> skins = Skin.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id, state and learnVisible are forced with !!; every other field passes through as
      // null when it was absent or JSON null.
      return me.greenlight.learn.data.graphql.fragment.UserLearnProfile(
        id = id!!,
        state = state!!,
        coins = coins,
        xps = xps,
        health = health,
        maxHealth = maxHealth,
        healthRefreshHours = healthRefreshHours,
        level = level,
        xpsToNextLevel = xpsToNextLevel,
        progressToNextLevel = progressToNextLevel,
        learnVisible = learnVisible!!,
        selectedSkin = selectedSkin,
        landingScreen = landingScreen,
        awards = awards,
        engagementEvents = engagementEvents,
        completedLessonCount = completedLessonCount,
        skins = skins
      )
    }

    /**
     * Writes all seventeen names in the same order as RESPONSE_NAMES, including those whose values
     * are null, so that a written profile can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.UserLearnProfile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      ProfileState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("coins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
      writer.name("xps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xps)
      writer.name("health")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.health)
      writer.name("maxHealth")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxHealth)
      writer.name("healthRefreshHours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.healthRefreshHours)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("xpsToNextLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xpsToNextLevel)
      writer.name("progressToNextLevel")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.progressToNextLevel)
      writer.name("learnVisible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.learnVisible)
      writer.name("selectedSkin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedSkin)
      writer.name("landingScreen")
      LandingScreenEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.landingScreen)
      writer.name("awards")
      // The element wrappers mirror fromJson, so each award is written as its own object
      // containing __typename and any badge fields.
      Award.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.awards)
      writer.name("engagementEvents")
      EngagementEvent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.engagementEvents)
      writer.name("completedLessonCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.completedLessonCount)
      writer.name("skins")
      Skin.obj().list().nullable().toJson(writer, customScalarAdapters, value.skins)
    }

    /**
     * The index of each name here is the number that selectName returns, so reordering or
     * inserting a name also requires updating the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "state",
        "coins",
        "xps",
        "health",
        "maxHealth",
        "healthRefreshHours",
        "level",
        "xpsToNextLevel",
        "progressToNextLevel",
        "learnVisible",
        "selectedSkin",
        "landingScreen",
        "awards",
        "engagementEvents",
        "completedLessonCount",
        "skins"
    )
  }
}
