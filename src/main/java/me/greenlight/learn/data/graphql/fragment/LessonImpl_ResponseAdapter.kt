/*
 * Converts the JSON of a GraphQL Lesson fragment to and from its Kotlin model, with one adapter
 * object for each nested response type. Each fromJson collects fields into nullable locals, using
 * the index that selectName returns, and then builds the model; it throws if a required field is
 * still null. Each toJson writes the same keys back by name. Lesson, the last adapter, is the
 * root: it descends through obj(), list() and nullable() wrappers into the other adapters. In this
 * file, every adapter that calls reader.rewind() to read an object a second time is reached
 * through obj(true), which buffers that object so the rewind can work.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN"
)
/**
 * The nested objects keep no mutable state; each holds only its fixed RESPONSE_NAMES list. Every
 * fromJson reads the fields of an object the caller has already opened, and obj() is what adds
 * beginObject and endObject around a nested adapter, on both the read and the write side.
 */
public object LessonImpl_ResponseAdapter {
  /**
   * Reads five optional strings. An empty or partial object still decodes, and any key that is
   * missing comes back as null.
   */
  public object Selector : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Selector> {
    /**
     * Each name's position is both the number selectName returns and the when branch that handles
     * it. Adding or reordering names means renumbering the branches to match, or values land in
     * the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "selectedBackgroundColor",
      "selectedTextColor",
      "unselectedBackgroundColor",
      "unselectedTextColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Selector {
      // Every local starts as null, so a key that never appears in the JSON stays null in the
      // result.
      var image: String? = null
      var selectedBackgroundColor: String? = null
      var selectedTextColor: String? = null
      var unselectedBackgroundColor: String? = null
      var unselectedTextColor: String? = null

      // Keys can arrive in any order. For example, an object holding selectedTextColor and then
      // image gives 2, then 0, then a result outside 0..4, which ends the loop. If a key appears
      // twice, its later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> selectedBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> unselectedBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unselectedTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no null check here because every Selector field accepts null.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Selector(
        image = image,
        selectedBackgroundColor = selectedBackgroundColor,
        selectedTextColor = selectedTextColor,
        unselectedBackgroundColor = unselectedBackgroundColor,
        unselectedTextColor = unselectedTextColor
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order. NullableStringAdapter writes an absent value
     * as JSON null instead of leaving the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Selector
    ) {
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("selectedBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.selectedBackgroundColor)

      writer.name("selectedTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.selectedTextColor)

      writer.name("unselectedBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.unselectedBackgroundColor)

      writer.name("unselectedTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.unselectedTextColor)
    }
  }

  /**
   * Here id and selector are required and name is optional. The nested selector object is decoded
   * by the Selector adapter above.
   */
  public object Subject : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Subject> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "selector"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Subject {
      var id: String? = null
      var name: String? = null
      var selector: me.greenlight.learn.data.graphql.fragment.Lesson.Selector? = null

      // The third branch goes through Selector.obj(), which opens the nested selector object, lets
      // Selector.fromJson read its keys, and closes it again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selector =
              Selector.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on id and selector throws a NullPointerException if either key was absent, so the
      // whole parse fails instead of producing a Subject with missing required parts.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Subject(
        id = id!!,
        name = name,
        selector = selector!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Subject
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("selector")
      // obj() writes the braces around the nested selector; Selector.toJson writes only the keys
      // inside them.
      Selector.obj().toJson(writer, customScalarAdapters, value.selector)
    }
  }

  /**
   * All five colour strings are optional, but the colorTheme object that holds them is required by
   * the Lesson adapter.
   */
  public object ColorTheme : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.ColorTheme> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "background",
      "accent1",
      "accent2",
      "text",
      "textOnAccent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.ColorTheme {
      var background: String? = null
      var accent1: String? = null
      var accent2: String? = null
      var text: String? = null
      var textOnAccent: String? = null

      // This follows the same index-driven loop as Selector. A JSON null for any key is accepted
      // and stored as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> background =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accent1 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> accent2 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> textOnAccent =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is used, so a colorTheme object with none of its keys still yields a ColorTheme
      // whose fields are all null.
      return me.greenlight.learn.data.graphql.fragment.Lesson.ColorTheme(
        background = background,
        accent1 = accent1,
        accent2 = accent2,
        text = text,
        textOnAccent = textOnAccent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.ColorTheme
    ) {
      writer.name("background")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.background)

      writer.name("accent1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accent1)

      writer.name("accent2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accent2)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("textOnAccent")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.textOnAccent)
    }
  }

  /**
   * All three fields are required strings, read with the non-null StringAdapter.
   */
  public object Intro : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Intro> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Intro {
      var title: String? = null
      var description: String? = null
      var image: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any one of the three keys missing makes its !! throw, which ends the decoding of the whole
      // lesson.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Intro(
        title = title!!,
        description = description!!,
        image = image!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Intro
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Wraps an object that spreads the Item fragment. The loop keeps only __typename, and everything
   * else is left to ItemImpl_ResponseAdapter.Item in a second pass over the same object.
   */
  public object Item : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Item> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Item {
      var __typename: String? = null
      // Only __typename is matched. The loop ends when selectName reports no further listed key,
      // so other fields in the object are passed over in this first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves the reader back to this object's first field. That needs the buffering
      // supplied by Option1, which reads item through Item.obj(true).
      reader.rewind()
      // The fragment adapter reads the same object again from its start. Its result is stored next
      // to __typename, not merged into it.
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the object had no __typename key; the fragment result is taken as
      // returned.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Item(
        __typename = __typename!!,
        item = item
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its keys to the same open object. The
     * output is one flat object, not an object with a nested item.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Reads the same way as Item, but produces the Item1 type used as ItemsToCategorize.item. It
   * also rewinds, so it is reached through Item1.obj(true).
   */
  public object Item1 : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Item1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Item1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the Item fragment adapter sees every
      // field.
      reader.rewind()
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.Item1(
        __typename = __typename!!,
        item = item
      )
    }

    /**
     * Like Item.toJson, the fragment's keys are written into the same object right after
     * __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.Item1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Pairs a required category string with a required item. The item is read by Item1, which
   * rewinds.
   */
  public object ItemsToCategorize : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.ItemsToCategorize> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "category",
      "item"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.ItemsToCategorize {
      var category: String? = null
      var item: me.greenlight.learn.data.graphql.fragment.Lesson.Item1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers only the item object so Item1.fromJson can rewind inside it. The
          // surrounding ItemsToCategorize object is read without a buffer.
          1 -> item = Item1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys are required, and a missing one throws through !!.
      return me.greenlight.learn.data.graphql.fragment.Lesson.ItemsToCategorize(
        category = category!!,
        item = item!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.ItemsToCategorize
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)

      writer.name("item")
      // The write side uses the same obj(true) wrapper as the read side, so the item keeps the
      // same adapter chain in both directions.
      Item1.obj(true).toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Decodes the fields that only a binary choice segment has: a required statement and a required
   * Boolean answer.
   */
  public object OnLessonBinaryChoiceSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonBinaryChoiceSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "statement",
      "answer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonBinaryChoiceSegment {
      var statement: String? = null
      var answer: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statement = StringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter returns a non-null Boolean. The local is nullable only so that a
          // missing answer key can be detected by the !! below.
          1 -> answer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A segment of this type without statement or answer makes the whole Segment decode throw
      // here.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonBinaryChoiceSegment(
        statement = statement!!,
        answer = answer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonBinaryChoiceSegment
    ) {
      writer.name("statement")
      StringAdapter.toJson(writer, customScalarAdapters, value.statement)

      writer.name("answer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.answer)
    }
  }

  /**
   * Another fragment-spread wrapper over ItemImpl_ResponseAdapter.Item. It is used for the
   * elements of a multiple-choice options array and reached only through Option.obj(true).
   */
  public object Option : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Option> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Option {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this option's buffered object before the Item fragment adapter
      // reads it.
      reader.rewind()
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.Option(
        __typename = __typename!!,
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.Option
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Holds the fields of a multiple-choice segment. Each option spreads the Item fragment, and
   * answerValue is a required string.
   */
  public object OnLessonMultipleChoiceSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonMultipleChoiceSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "question",
      "options",
      "answerValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonMultipleChoiceSegment {
      var question: String? = null
      var options: List<me.greenlight.learn.data.graphql.fragment.Lesson.Option>? = null
      var answerValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads the JSON array and applies Option.obj(true) to each entry, so every
          // element is buffered on its own and can be rewound by Option. An empty array gives an
          // empty list, which passes the !! check below.
          1 -> options =
              Option.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> answerValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // question, options and answerValue are all required. Only a missing key fails, not an empty
      // options list.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonMultipleChoiceSegment(
        question = question!!,
        options = options!!,
        answerValue = answerValue!!
      )
    }

    /**
     * Writes the options array with the same buffered element adapter used to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonMultipleChoiceSegment
    ) {
      writer.name("question")
      StringAdapter.toJson(writer, customScalarAdapters, value.question)

      writer.name("options")
      Option.obj(true).list().toJson(writer, customScalarAdapters,
          value.options)

      writer.name("answerValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.answerValue)
    }
  }

  /**
   * Unlike the Option wrappers, Option1 reads its three keys directly and never rewinds, so
   * callers can use it without buffering.
   */
  public object Option1 : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Option1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "item",
      "feedback",
      "feedbackImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Option1 {
      var item: me.greenlight.learn.data.graphql.fragment.Lesson.Item? = null
      var feedback: String? = null
      var feedbackImage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the nested item is buffered, because Item rewinds inside it. feedback and
          // feedbackImage are plain required strings.
          0 -> item = Item.obj(true).fromJson(reader, customScalarAdapters)
          1 -> feedback = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> feedbackImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three keys are required, and a missing one throws through !!.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Option1(
        item = item!!,
        feedback = feedback!!,
        feedbackImage = feedbackImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Option1
    ) {
      writer.name("item")
      Item.obj(true).toJson(writer, customScalarAdapters, value.item)

      writer.name("feedback")
      StringAdapter.toJson(writer, customScalarAdapters, value.feedback)

      writer.name("feedbackImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.feedbackImage)
    }
  }

  /**
   * Holds the fields of a scenario segment. scenario is an array of strings and options is an
   * array of Option1 objects.
   */
  public object OnLessonScenarioSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonScenarioSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "scenario",
      "showOptionsAction",
      "image",
      "options"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonScenarioSegment {
      var scenario: List<String>? = null
      var showOptionsAction: String? = null
      var image: String? = null
      var options: List<me.greenlight.learn.data.graphql.fragment.Lesson.Option1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.list() requires every element of the array to be a string; the list
          // itself is required by the !! below.
          0 -> scenario =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> showOptionsAction =
              StringAdapter.fromJson(reader, customScalarAdapters)
          // image is the only optional field of this segment, and it stays null when absent.
          2 -> image =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Option1.obj() needs no buffering because Option1 never rewinds; each option buffers
          // its own nested item instead.
          3 -> options =
              Option1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // scenario, showOptionsAction and options are required, and image is passed through as it
      // is, possibly null.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonScenarioSegment(
        scenario = scenario!!,
        showOptionsAction = showOptionsAction!!,
        image = image,
        options = options!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order, with a null image written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonScenarioSegment
    ) {
      writer.name("scenario")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.scenario)

      writer.name("showOptionsAction")
      StringAdapter.toJson(writer, customScalarAdapters, value.showOptionsAction)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("options")
      Option1.obj().list().toJson(writer, customScalarAdapters,
          value.options)
    }
  }

  /**
   * Holds the fields of a category segment: a list of items to sort, plus the two category
   * options, each of which spreads the Item fragment.
   */
  public object OnLessonCategorySegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonCategorySegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "itemsToCategorize",
      "categoryOption1",
      "categoryOption2"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonCategorySegment {
      var itemsToCategorize: List<me.greenlight.learn.data.graphql.fragment.Lesson.ItemsToCategorize>? = null
      var categoryOption1: me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption1? = null
      var categoryOption2: me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ItemsToCategorize never rewinds, so its list elements are unbuffered. The two category
          // options rewind, so they are read through obj(true).
          0 -> itemsToCategorize =
              ItemsToCategorize.obj().list().fromJson(reader, customScalarAdapters)
          1 -> categoryOption1 =
              CategoryOption1.obj(true).fromJson(reader, customScalarAdapters)
          2 -> categoryOption2 =
              CategoryOption2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three keys are required, so a category segment missing either option throws here.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonCategorySegment(
        itemsToCategorize = itemsToCategorize!!,
        categoryOption1 = categoryOption1!!,
        categoryOption2 = categoryOption2!!
      )
    }

    /**
     * Mirrors fromJson, using the same buffered and unbuffered wrappers for each key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonCategorySegment
    ) {
      writer.name("itemsToCategorize")
      ItemsToCategorize.obj().list().toJson(writer,
          customScalarAdapters, value.itemsToCategorize)

      writer.name("categoryOption1")
      CategoryOption1.obj(true).toJson(writer, customScalarAdapters,
          value.categoryOption1)

      writer.name("categoryOption2")
      CategoryOption2.obj(true).toJson(writer, customScalarAdapters,
          value.categoryOption2)
    }
  }

  /**
   * Fragment-spread wrapper used for the elements of Question.options. It is always reached
   * through Option2.obj(true).
   */
  public object Option2 : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Option2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Option2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind depends on the buffering that Question sets up for each option element.
      reader.rewind()
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.Option2(
        __typename = __typename!!,
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.Option2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Holds the fields of a game segment: a required templateUrl, two required integers and a list
   * of questions.
   */
  public object OnLessonGameSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonGameSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "templateUrl",
      "mediumScoreXps",
      "lowScoreXps",
      "questions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonGameSegment {
      var templateUrl: String? = null
      var mediumScoreXps: Int? = null
      var lowScoreXps: Int? = null
      var questions: List<me.greenlight.learn.data.graphql.fragment.Lesson.Question>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> templateUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter yields a non-null Int. The two score values are kept separate and not
          // checked against each other.
          1 -> mediumScoreXps = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> lowScoreXps = IntAdapter.fromJson(reader, customScalarAdapters)
          // Question itself does not rewind, so Question.obj() is unbuffered; the buffering
          // happens one level down, on each question's options.
          3 -> questions =
              Question.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is required. A game segment with no questions array throws, while an empty
      // array is accepted.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonGameSegment(
        templateUrl = templateUrl!!,
        mediumScoreXps = mediumScoreXps!!,
        lowScoreXps = lowScoreXps!!,
        questions = questions!!
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order, using the same list adapter for questions as
     * fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonGameSegment
    ) {
      writer.name("templateUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.templateUrl)

      writer.name("mediumScoreXps")
      IntAdapter.toJson(writer, customScalarAdapters, value.mediumScoreXps)

      writer.name("lowScoreXps")
      IntAdapter.toJson(writer, customScalarAdapters, value.lowScoreXps)

      writer.name("questions")
      Question.obj().list().toJson(writer, customScalarAdapters,
          value.questions)
    }
  }

  /**
   * Fragment-spread wrapper for the first category option of a category segment, read through
   * CategoryOption1.obj(true).
   */
  public object CategoryOption1 : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered categoryOption1 object so the Item fragment adapter
      // can read it whole.
      reader.rewind()
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption1(
        __typename = __typename!!,
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Holds one game question: the question text, its options and the answer string, all required.
   */
  public object Question : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Question> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "question",
      "options",
      "answer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Question {
      var question: String? = null
      var options: List<me.greenlight.learn.data.graphql.fragment.Lesson.Option2>? = null
      var answer: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each option element is buffered because Option2 rewinds within it.
          1 -> options =
              Option2.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> answer = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The answer string is stored as given; nothing here checks it against the options.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Question(
        question = question!!,
        options = options!!,
        answer = answer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Question
    ) {
      writer.name("question")
      StringAdapter.toJson(writer, customScalarAdapters, value.question)

      writer.name("options")
      Option2.obj(true).list().toJson(writer, customScalarAdapters,
          value.options)

      writer.name("answer")
      StringAdapter.toJson(writer, customScalarAdapters, value.answer)
    }
  }

  /**
   * Holds the fields of a content segment. All three fields are optional, so an object with none
   * of these keys gives a model with body, image and audio all null.
   */
  public object OnLessonContentSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonContentSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "body",
      "image",
      "audio"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonContentSegment {
      var body: String? = null
      var image: String? = null
      var audio: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> audio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is used, since body, image and audio all accept null.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonContentSegment(
        body = body,
        image = image,
        audio = audio
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonContentSegment
    ) {
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("audio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio)
    }
  }

  /**
   * A video segment carries a single required video string.
   */
  public object OnLessonVideoSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonVideoSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "video"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonVideoSegment {
      var video: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // video!! throws if the key is missing, which also fails the Segment being decoded.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonVideoSegment(
        video = video!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonVideoSegment
    ) {
      writer.name("video")
      StringAdapter.toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Decodes one element of Lesson.segments in two phases. First it reads the shared fields, then
   * it may fill up to eight inline-fragment models chosen by __typename, each by rewinding this
   * object and parsing it again. Lesson reaches it only as Segment.obj(true), which supplies the
   * buffer those rewinds need.
   */
  public object Segment : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Segment> {
    /**
     * Lists only the shared keys. Keys specific to a segment type are passed over in the first
     * pass and picked up later by the inline-fragment adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "xps"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Segment {
      var onLessonGameSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonGameSegment? = null
      var xps: Int? = null
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      // First pass: it collects __typename, id, title and xps from wherever they appear in the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> xps = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws an IllegalStateException with this message before any fragment check, because every
      // check below needs the type name.
      checkNotNull(__typename) { "__typename was not found" }

      // The checks below are separate if statements, not an else-if chain, so a single type name
      // can fill more than one fragment field.
      var onLessonContentSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonContentSegment? = null
      // possibleTypes(...).evaluate is true when __typename is one of the listed type names. Only
      // then is the reader rewound and the content fields read.
      if (possibleTypes("LessonContentSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Each matching fragment gets its own full pass over the buffered object, starting again
        // at its first field.
        reader.rewind()
        onLessonContentSegment = OnLessonContentSegment.fromJson(reader, customScalarAdapters)
      }

      var onLessonVideoSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonVideoSegment? = null
      if (possibleTypes("LessonVideoSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonVideoSegment = OnLessonVideoSegment.fromJson(reader, customScalarAdapters)
      }

      // Three type names match here, so a binary choice, category or multiple-choice segment also
      // fills onLessonTestSegment, with its feedback. For example, LessonCategorySegment makes
      // this check and the category check below true: two fragments are non-null and six stay
      // null.
      var onLessonTestSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonTestSegment? = null
      if (possibleTypes("LessonBinaryChoiceSegment",
          "LessonCategorySegment", "LessonMultipleChoiceSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonTestSegment = OnLessonTestSegment.fromJson(reader, customScalarAdapters)
      }

      // A LessonBinaryChoiceSegment reaches this block after already passing the test check above,
      // so the buffer is read twice for that segment.
      var onLessonBinaryChoiceSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonBinaryChoiceSegment? = null
      if (possibleTypes("LessonBinaryChoiceSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonBinaryChoiceSegment =
            OnLessonBinaryChoiceSegment.fromJson(reader, customScalarAdapters)
      }

      var onLessonMultipleChoiceSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonMultipleChoiceSegment? = null
      if (possibleTypes("LessonMultipleChoiceSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonMultipleChoiceSegment =
            OnLessonMultipleChoiceSegment.fromJson(reader, customScalarAdapters)
      }

      // LessonScenarioSegment is not in the test group above, so a scenario segment gets only this
      // fragment and no feedback object.
      var onLessonScenarioSegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonScenarioSegment? = null
      if (possibleTypes("LessonScenarioSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonScenarioSegment = OnLessonScenarioSegment.fromJson(reader, customScalarAdapters)
      }

      var onLessonCategorySegment: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonCategorySegment? = null
      if (possibleTypes("LessonCategorySegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonCategorySegment = OnLessonCategorySegment.fromJson(reader, customScalarAdapters)
      }

      // This local was declared before the first pass but is filled in the same way as the others.
      // A __typename that matches none of the eight checks still returns a Segment, with only its
      // shared fields set.
      if (possibleTypes("LessonGameSegment").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLessonGameSegment = OnLessonGameSegment.fromJson(reader, customScalarAdapters)
      }

      // id and xps must have been present; title may be null. All eight fragment fields are null
      // unless their check matched.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Segment(
        __typename = __typename!!,
        id = id!!,
        title = title,
        xps = xps!!,
        onLessonContentSegment = onLessonContentSegment,
        onLessonVideoSegment = onLessonVideoSegment,
        onLessonTestSegment = onLessonTestSegment,
        onLessonBinaryChoiceSegment = onLessonBinaryChoiceSegment,
        onLessonMultipleChoiceSegment = onLessonMultipleChoiceSegment,
        onLessonScenarioSegment = onLessonScenarioSegment,
        onLessonCategorySegment = onLessonCategorySegment,
        onLessonGameSegment = onLessonGameSegment
      )
    }

    /**
     * Writes the four shared keys, then the keys of each non-null fragment into the same object,
     * with no name of their own, so the fragments are flattened back into one JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Segment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("xps")
      IntAdapter.toJson(writer, customScalarAdapters, value.xps)
      // Fragments are written in this fixed order, not in the order of the original JSON. A binary
      // choice segment, for example, emits feedback from the test fragment before statement and
      // answer.
      if (value.onLessonContentSegment != null) {
        OnLessonContentSegment.toJson(writer, customScalarAdapters, value.onLessonContentSegment)
      }
      if (value.onLessonVideoSegment != null) {
        OnLessonVideoSegment.toJson(writer, customScalarAdapters, value.onLessonVideoSegment)
      }
      if (value.onLessonTestSegment != null) {
        OnLessonTestSegment.toJson(writer, customScalarAdapters, value.onLessonTestSegment)
      }
      if (value.onLessonBinaryChoiceSegment != null) {
        OnLessonBinaryChoiceSegment.toJson(writer, customScalarAdapters,
            value.onLessonBinaryChoiceSegment)
      }
      if (value.onLessonMultipleChoiceSegment != null) {
        OnLessonMultipleChoiceSegment.toJson(writer, customScalarAdapters,
            value.onLessonMultipleChoiceSegment)
      }
      if (value.onLessonScenarioSegment != null) {
        OnLessonScenarioSegment.toJson(writer, customScalarAdapters, value.onLessonScenarioSegment)
      }
      if (value.onLessonCategorySegment != null) {
        OnLessonCategorySegment.toJson(writer, customScalarAdapters, value.onLessonCategorySegment)
      }
      if (value.onLessonGameSegment != null) {
        OnLessonGameSegment.toJson(writer, customScalarAdapters, value.onLessonGameSegment)
      }
    }
  }

  /**
   * Holds the closing part of a lesson, with three required strings.
   */
  public object Outro : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Outro> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "image",
      "successImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Outro {
      var title: String? = null
      var image: String? = null
      var successImage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> successImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any missing key throws through !!, which fails the whole Lesson decode.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Outro(
        title = title!!,
        image = image!!,
        successImage = successImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Outro
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("successImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.successImage)
    }
  }

  /**
   * Holds the part shared by the test segment types: a single required feedback object.
   */
  public object OnLessonTestSegment :
      Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonTestSegment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "feedback"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonTestSegment {
      var feedback: me.greenlight.learn.data.graphql.fragment.Lesson.Feedback? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Feedback never rewinds, so Feedback.obj() opens and closes the nested object without a
          // buffer.
          0 -> feedback = Feedback.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A segment in the test group whose feedback key is missing throws here, even though every
      // field inside Feedback is optional.
      return me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonTestSegment(
        feedback = feedback!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.OnLessonTestSegment
    ) {
      writer.name("feedback")
      Feedback.obj().toJson(writer, customScalarAdapters, value.feedback)
    }
  }

  /**
   * Reads six optional strings: a title, a body and an image for a correct answer, and the same
   * three for an incorrect answer.
   */
  public object Feedback : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Feedback> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "correctAnswerTitle",
      "correctAnswerBody",
      "correctAnswerImage",
      "incorrectAnswerTitle",
      "incorrectAnswerBody",
      "incorrectAnswerImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Feedback {
      var correctAnswerTitle: String? = null
      var correctAnswerBody: String? = null
      var correctAnswerImage: String? = null
      var incorrectAnswerTitle: String? = null
      var incorrectAnswerBody: String? = null
      var incorrectAnswerImage: String? = null

      // Each key's index follows RESPONSE_NAMES: 0 to 2 are the correct-answer fields and 3 to 5
      // the incorrect-answer fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> correctAnswerTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> correctAnswerBody =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> correctAnswerImage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> incorrectAnswerTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> incorrectAnswerBody =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> incorrectAnswerImage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With no !! checks, an empty feedback object decodes to a Feedback whose six fields are all
      // null.
      return me.greenlight.learn.data.graphql.fragment.Lesson.Feedback(
        correctAnswerTitle = correctAnswerTitle,
        correctAnswerBody = correctAnswerBody,
        correctAnswerImage = correctAnswerImage,
        incorrectAnswerTitle = incorrectAnswerTitle,
        incorrectAnswerBody = incorrectAnswerBody,
        incorrectAnswerImage = incorrectAnswerImage
      )
    }

    /**
     * Writes all six keys, with absent values as JSON null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson.Feedback
    ) {
      writer.name("correctAnswerTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.correctAnswerTitle)

      writer.name("correctAnswerBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.correctAnswerBody)

      writer.name("correctAnswerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.correctAnswerImage)

      writer.name("incorrectAnswerTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.incorrectAnswerTitle)

      writer.name("incorrectAnswerBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.incorrectAnswerBody)

      writer.name("incorrectAnswerImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.incorrectAnswerImage)
    }
  }

  /**
   * Fragment-spread wrapper for the second category option, read through CategoryOption2.obj(true)
   * in the same way as CategoryOption1.
   */
  public object CategoryOption2 : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered categoryOption2 object before the Item fragment
      // adapter reads it.
      reader.rewind()
      val item = ItemImpl_ResponseAdapter.Item.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption2(
        __typename = __typename!!,
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.CategoryOption2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ItemImpl_ResponseAdapter.Item.toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Built like the Item wrappers, except that the second pass goes to
   * QuestImpl_ResponseAdapter.Quest and the result is stored as quest.
   */
  public object Quest : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson.Quest> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson.Quest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind relies on Lesson reading each quests element through Quest.obj(true).
      reader.rewind()
      val quest = QuestImpl_ResponseAdapter.Quest.fromJson(reader, customScalarAdapters)

      return me.greenlight.learn.data.graphql.fragment.Lesson.Quest(
        __typename = __typename!!,
        quest = quest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Lesson.Quest
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The quest fragment's keys are written into the same object right after __typename.
      QuestImpl_ResponseAdapter.Quest.toJson(writer, customScalarAdapters, value.quest)
    }
  }

  /**
   * Root adapter for the Lesson fragment, which decodes the other adapters in this file as its
   * nested fields.
   */
  public object Lesson : Adapter<me.greenlight.learn.data.graphql.fragment.Lesson> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "xps",
      "coins",
      "intro",
      "segments",
      "outro",
      "subject",
      "colorTheme",
      "quests"
    )

    /**
     * Reads all nine top-level keys in any order. The nested objects are each opened and closed by
     * their obj() wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Lesson {
      var id: String? = null
      var xps: Int? = null
      var coins: Int? = null
      var intro: me.greenlight.learn.data.graphql.fragment.Lesson.Intro? = null
      var segments: List<me.greenlight.learn.data.graphql.fragment.Lesson.Segment>? = null
      var outro: me.greenlight.learn.data.graphql.fragment.Lesson.Outro? = null
      var subject: me.greenlight.learn.data.graphql.fragment.Lesson.Subject? = null
      var colorTheme: me.greenlight.learn.data.graphql.fragment.Lesson.ColorTheme? = null
      var quests: List<me.greenlight.learn.data.graphql.fragment.Lesson.Quest>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // xps and coins use NullableIntAdapter, so a missing key or a JSON null both leave them
          // null.
          1 -> xps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> intro = Intro.obj().fromJson(reader, customScalarAdapters)
          // Every segment element is buffered so that Segment.fromJson can rewind once for each
          // matching inline fragment.
          4 -> segments =
              Segment.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> outro = Outro.obj().fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null subject instead of handing it to the Subject
          // object adapter.
          6 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> colorTheme = ColorTheme.obj().fromJson(reader, customScalarAdapters)
          // nullable() wraps list(), so null applies to the whole quests array. Each element
          // inside a present array must still be a buffered Quest object.
          8 -> quests =
              Quest.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, intro, segments, outro and colorTheme are required and throw when missing. xps, coins,
      // subject and quests may be null.
      return me.greenlight.learn.data.graphql.fragment.Lesson(
        id = id!!,
        xps = xps,
        coins = coins,
        intro = intro!!,
        segments = segments!!,
        outro = outro!!,
        subject = subject,
        colorTheme = colorTheme!!,
        quests = quests
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order. Optional values that are null are written as
     * JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.Lesson
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("xps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xps)

      writer.name("coins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

      writer.name("intro")
      Intro.obj().toJson(writer, customScalarAdapters, value.intro)

      writer.name("segments")
      // Uses the same buffered element adapter as fromJson, so each segment's fragments are
      // flattened back into its object.
      Segment.obj(true).list().toJson(writer, customScalarAdapters,
          value.segments)

      writer.name("outro")
      Outro.obj().toJson(writer, customScalarAdapters, value.outro)

      writer.name("subject")
      Subject.obj().nullable().toJson(writer, customScalarAdapters,
          value.subject)

      writer.name("colorTheme")
      ColorTheme.obj().toJson(writer, customScalarAdapters,
          value.colorTheme)

      writer.name("quests")
      // nullable() outside list() writes a null quests value as a single JSON null, not as an
      // empty array.
      Quest.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.quests)
    }
  }
}
