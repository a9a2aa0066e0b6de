/*
 * Converts JSON to and from the ThemeLessons model, with one adapter object per nested type. Each
 * fromJson reads fields by index into local variables until the reader yields no further listed
 * name, then builds the model; it uses !! so a missing required field throws NullPointerException.
 * Adapters call each other downward: ThemeLessons to Lesson, Lesson to Lesson1 and Completion,
 * Lesson1 to Quest, and Quest hands the same object on to QuestImpl_ResponseAdapter. Each toJson
 * writes its fields in RESPONSE_NAMES order.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ThemeLessonsImpl_ResponseAdapter {
  public object ThemeLessons : Adapter<me.greenlight.learn.data.graphql.fragment.ThemeLessons> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches in
     * fromJson must keep the same numbering.
     */
    public val RESPONSE_NAMES: List<String> = listOf("theme", "lessons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.ThemeLessons {
      var theme: String? = null
      var lessons: List<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson?>? = null

      // Each field is assigned by the index it matches, not by where it sits in the JSON, so input
      // order does not matter, and any key that is absent leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> theme = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: Lesson.obj() reads one object, the first nullable() allows a
          // null element, list() reads an array, and the last nullable() allows the whole array to
          // be null, matching List<Lesson?>?.
          1 -> lessons = Lesson.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // theme!! throws if the JSON had no theme key, while a missing lessons key just leaves
      // lessons null.
      return me.greenlight.learn.data.graphql.fragment.ThemeLessons(
        theme = theme!!,
        lessons = lessons
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.ThemeLessons,
    ) {
      writer.name("theme")
      StringAdapter.toJson(writer, customScalarAdapters, value.theme)

      writer.name("lessons")
      // Uses the same wrapper chain as fromJson, so null entries and a null list are written back
      // as JSON null.
      Lesson.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
    }
  }

  public object Lesson : Adapter<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson> {
    public val RESPONSE_NAMES: List<String> = listOf("lesson", "completion")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson {
      var lesson: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson1? = null
      var completion: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Completion? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lesson = Lesson1.obj().fromJson(reader, customScalarAdapters)
          // A null or absent completion both give a Lesson whose completion is null, whereas a
          // missing lesson fails at lesson!!.
          1 -> completion = Completion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson(
        lesson = lesson!!,
        completion = completion
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson,
    ) {
      writer.name("lesson")
      Lesson1.obj().toJson(writer, customScalarAdapters, value.lesson)

      writer.name("completion")
      Completion.obj().nullable().toJson(writer, customScalarAdapters, value.completion)
    }
  }

  public object Lesson1 : Adapter<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson1> {
    /**
     * Indices 0 to 5 of this list must line up with the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "xps", "coins",
        "quests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson1 {
      var id: String? = null
      var title: String? = null
      var thumbnail: String? = null
      var xps: Int? = null
      var coins: Int? = null
      var quests: List<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Quest>? = null

      // Example: {"title":"Intro","id":"L1"} yields index 1, then 0, then ends the loop, so title
      // and id are set while thumbnail, xps, coins and quests stay null, which Lesson1 accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object, which Quest.fromJson relies on when it rewinds.
          // The quests list itself may be null, but its entries may not.
          5 -> quests = Quest.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are required; the other four keep whatever was read, null included.
      return me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson1(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        xps = xps,
        coins = coins,
        quests = quests
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Lesson1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.thumbnail)

      writer.name("xps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xps)

      writer.name("coins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

      writer.name("quests")
      // A null quests list is written as JSON null; its elements cannot be null because the list
      // type does not allow it.
      Quest.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.quests)
    }
  }

  public object Quest : Adapter<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Quest> {
    /**
     * Only __typename is picked out here. The other keys of the quest object are read afterwards
     * by the fragment adapter, once the reader has been rewound.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.ThemeLessons.Quest {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of this quest object so that
      // QuestImpl_ResponseAdapter.Quest can read the same fields from the beginning. This depends
      // on the buffered wrapper requested by Quest.obj(true) in Lesson1.
      reader.rewind()
      val quest = QuestImpl_ResponseAdapter.Quest.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.ThemeLessons.Quest(
        __typename = __typename!!,
        quest = quest
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Quest,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields go into the same JSON object
      // right after __typename.
      QuestImpl_ResponseAdapter.Quest.toJson(writer, customScalarAdapters, value.quest)
    }
  }

  public object Completion : Adapter<me.greenlight.learn.data.graphql.fragment.ThemeLessons.Completion> {
    public val RESPONSE_NAMES: List<String> = listOf("successRatio", "stars")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.ThemeLessons.Completion {
      var successRatio: Double? = null
      var stars: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> successRatio = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Example: {"stars":3} on its own sets stars to 3 but leaves successRatio null, so
          // successRatio!! below throws.
          1 -> stars = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return me.greenlight.learn.data.graphql.fragment.ThemeLessons.Completion(
        successRatio = successRatio!!,
        stars = stars!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.ThemeLessons.Completion,
    ) {
      writer.name("successRatio")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.successRatio)

      writer.name("stars")
      IntAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }
}
