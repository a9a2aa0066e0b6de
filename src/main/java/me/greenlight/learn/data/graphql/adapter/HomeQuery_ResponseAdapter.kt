/*
 * Turns the JSON response of HomeQuery into the HomeQuery model tree and writes that tree back
 * out. Data reads the single lessonsHome field and hands it to LessonsHome, which passes each of
 * its fields to a nested adapter object in this file. Each fromJson loops on reader.selectName
 * with that object's RESPONSE_NAMES and stores the value for each matched index, then builds the
 * model once the loop breaks; toJson writes the same names in a fixed order. Subject, Quest and
 * ThemeLesson read __typename, rewind the reader and pass the same object to a fragment adapter,
 * and every use shown here wraps them in obj(true), which buffers the object so the rewind can
 * replay it.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.HomeQuery
import me.greenlight.learn.data.graphql.fragment.QuestImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.SubjectImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.ThemeLessonsImpl_ResponseAdapter

/**
 * Responses adapter
 */
object HomeQuery_ResponseAdapter {
  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'Data' object
   */
  @Suppress("NAME_SHADOWING")
  object Data : Adapter<HomeQuery.Data> {
    /**
     * The position of each name is its index from selectName: position 0 maps to the first branch
     * of the when in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("lessonsHome")

    /**
     * Keys not in RESPONSE_NAMES are skipped by selectName, and if lessonsHome never appears the
     * result holds a null lessonsHome instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.Data {
      var _lessonsHome: HomeQuery.LessonsHome? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lessonsHome = LessonsHome.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeQuery.Data(
        lessonsHome = _lessonsHome
      )
    }

    /**
     * Only the field name and value are written here; the braces of the enclosing object come from
     * whatever wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.Data) {
      writer.name("lessonsHome")
      LessonsHome.obj().nullable().toJson(writer, customScalarAdapters, value.lessonsHome)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'LessonsHome' object
   */
  @Suppress("NAME_SHADOWING")
  object LessonsHome : Adapter<HomeQuery.LessonsHome> {
    /**
     * Indexes 0 to 4 match the branches of the when in fromJson, so a new field has to be added
     * both here and in the when at the same position.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userProfile", "recommendations", "subjects", "selectedSubject", "themeLessons")

    /**
     * Every field is optional: a key missing from the JSON leaves its local at null, and the order
     * of keys in the JSON does not matter because selectName reports the index of whichever listed
     * name comes next.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.LessonsHome {
      var _userProfile: HomeQuery.UserProfile? = null
      var _recommendations: List<HomeQuery.Recommendation?>? = null
      var _subjects: List<HomeQuery.Subject?>? = null
      var _selectedSubject: HomeQuery.SelectedSubject? = null
      var _themeLessons: List<HomeQuery.ThemeLesson>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userProfile = UserProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          // There are two nullable layers here: the list itself may be null and each element may
          // be null, so [null, {...}] yields a list of size 2 whose first item is null.
          1 -> _recommendations = Recommendation.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each subject object so that Subject.fromJson can rewind and read it
          // a second time for the fragment.
          2 -> _subjects = Subject.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _selectedSubject = SelectedSubject.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike recommendations, the elements have no nullable() layer, so the list may be null
          // but a null element is not accepted by this chain.
          4 -> _themeLessons = ThemeLesson.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeQuery.LessonsHome(
        userProfile = _userProfile,
        recommendations = _recommendations,
        subjects = _subjects,
        selectedSubject = _selectedSubject,
        themeLessons = _themeLessons
      )
    }

    /**
     * All five keys are written even when their values are null, in RESPONSE_NAMES order; each
     * adapter chain must match the one in fromJson so that a written object reads back the same.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.LessonsHome) {
      writer.name("userProfile")
      UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)

      writer.name("recommendations")
      Recommendation.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendations)

      writer.name("subjects")
      Subject.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjects)

      writer.name("selectedSubject")
      SelectedSubject.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSubject)

      writer.name("themeLessons")
      ThemeLesson.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.themeLessons)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'UserProfile' object
   */
  @Suppress("NAME_SHADOWING")
  object UserProfile : Adapter<HomeQuery.UserProfile> {
    /**
     * All five values go through NullableIntAdapter, so each may be null or absent from the JSON.
     */
    private val RESPONSE_NAMES: List<String> = listOf("xps", "coins", "health", "maxHealth", "healthRefreshHours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.UserProfile {
      var _xps: Int? = null
      var _coins: Int? = null
      var _health: Int? = null
      var _maxHealth: Int? = null
      var _healthRefreshHours: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _xps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _health = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _maxHealth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _healthRefreshHours = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeQuery.UserProfile(
        xps = _xps,
        coins = _coins,
        health = _health,
        maxHealth = _maxHealth,
        healthRefreshHours = _healthRefreshHours
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.UserProfile) {
      writer.name("xps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xps)

      writer.name("coins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

      writer.name("health")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.health)

      writer.name("maxHealth")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxHealth)

      writer.name("healthRefreshHours")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.healthRefreshHours)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'Recommendation' object
   */
  @Suppress("NAME_SHADOWING")
  object Recommendation : Adapter<HomeQuery.Recommendation> {
    /**
     * id and title use the non-null StringAdapter; the other four fields are optional.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "heroImage", "xps", "coins", "quests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.Recommendation {
      var _id: String? = null
      var _title: String? = null
      var _heroImage: String? = null
      var _xps: Int? = null
      var _coins: Int? = null
      var _quests: List<HomeQuery.Quest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _heroImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _xps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Each quest is buffered by obj(true) because Quest.fromJson rewinds to read the same
          // object twice.
          5 -> _quests = Quest.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes id and title required: if either key is missing from the JSON, building the
      // Recommendation throws a NullPointerException instead of returning a partial object.
      return HomeQuery.Recommendation(
        id = _id!!,
        title = _title!!,
        heroImage = _heroImage,
        xps = _xps,
        coins = _coins,
        quests = _quests
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.Recommendation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("heroImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroImage)

      writer.name("xps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xps)

      writer.name("coins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

      writer.name("quests")
      Quest.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.quests)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'Subject' object
   */
  @Suppress("NAME_SHADOWING")
  object Subject : Adapter<HomeQuery.Subject> {
    /**
     * Only __typename is read directly; the other keys of the object belong to the subject
     * fragment and are skipped in this first pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.Subject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object so the fragment adapter sees
      // every key, including those selectName skipped above; without it the fragment read would
      // start at the end of the object.
      reader.rewind()
      // For an input like {"__typename": "X", ...}, the first pass keeps "X" and this second pass
      // reads the fragment's own fields from the same object.
      val subject = SubjectImpl_ResponseAdapter.Subject.fromJson(reader, customScalarAdapters)

      return HomeQuery.Subject(
        __typename = __typename!!,
        subject = subject
      )
    }

    /**
     * No new object is begun here, so whatever the fragment adapter writes sits beside __typename
     * at the same level, which mirrors how fromJson read both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.Subject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SubjectImpl_ResponseAdapter.Subject.toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'SelectedSubject' object
   */
  @Suppress("NAME_SHADOWING")
  object SelectedSubject : Adapter<HomeQuery.SelectedSubject> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.SelectedSubject {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id makes !! throw, and the exception propagates out through the enclosing
      // adapters instead of yielding a null selectedSubject.
      return HomeQuery.SelectedSubject(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.SelectedSubject) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'Quest' object
   */
  @Suppress("NAME_SHADOWING")
  object Quest : Adapter<HomeQuery.Quest> {
    /**
     * Uses the same pattern as Subject, reading __typename first and then handing the rewound
     * object to QuestImpl_ResponseAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.Quest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffering from Quest.obj(true) in Recommendation to return to the start of
      // the quest object.
      reader.rewind()
      val quest = QuestImpl_ResponseAdapter.Quest.fromJson(reader, customScalarAdapters)

      return HomeQuery.Quest(
        __typename = __typename!!,
        quest = quest
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.Quest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      QuestImpl_ResponseAdapter.Quest.toJson(writer, customScalarAdapters, value.quest)
    }
  }

  /**
   * @return an adapter that reads the data from the given [reader] and returns a 'ThemeLesson' object
   */
  @Suppress("NAME_SHADOWING")
  object ThemeLesson : Adapter<HomeQuery.ThemeLesson> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.ThemeLesson {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind, ThemeLessonsImpl_ResponseAdapter.ThemeLessons parses the whole object,
      // and its result fills the themeLessons field of this single list element.
      reader.rewind()
      val themeLessons = ThemeLessonsImpl_ResponseAdapter.ThemeLessons.fromJson(reader, customScalarAdapters)

      return HomeQuery.ThemeLesson(
        __typename = __typename!!,
        themeLessons = themeLessons
      )
    }

    /**
     * Writes in the same order it reads: __typename first, then the fragment's fields at the same
     * level.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.ThemeLesson) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ThemeLessonsImpl_ResponseAdapter.ThemeLessons.toJson(writer, customScalarAdapters, value.themeLessons)
    }
  }
}
