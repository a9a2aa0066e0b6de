/*
 * Builds the selection tree for a full lesson: top-level counts, intro, outro, subject, color
 * theme, quests and a list of segments whose fields depend on each segment's concrete type. Each
 * nested object field points at one private list. Polymorphic fields pair a __typename field with
 * CompiledFragment entries, whose possible-types lists decide which extra fields apply. Item and
 * quest shapes come from itemSelections and questSelections. Object properties initialize in
 * declaration order, so each private list must stay above any list that references it.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.ColorTheme
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.LessonIntro
import me.greenlight.learn.data.graphql.type.LessonOutro
import me.greenlight.learn.data.graphql.type.LessonSegment
import me.greenlight.learn.data.graphql.type.LessonSegmentCategorizedItem
import me.greenlight.learn.data.graphql.type.LessonSegmentGameQuestion
import me.greenlight.learn.data.graphql.type.LessonSegmentItem
import me.greenlight.learn.data.graphql.type.LessonSegmentScenarioItem
import me.greenlight.learn.data.graphql.type.LessonTestSegmentFeedback
import me.greenlight.learn.data.graphql.type.Quest
import me.greenlight.learn.data.graphql.type.Subject
import me.greenlight.learn.data.graphql.type.SubjectSelector

public object lessonSelections {
  private val __intro: List<CompiledSelection> = listOf(
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image",
    GraphQLString.type.notNull()).build())

  /**
   * Content segments may carry any mix of body, image and audio, each nullable. Video segments,
   * below, instead require their video string.
   */
  private val __onLessonContentSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("body", GraphQLString.type).build(),
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("audio", GraphQLString.type).build())

  private val __onLessonVideoSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("video",
    GraphQLString.type.notNull()).build())

  /**
   * Feedback texts and images for right and wrong answers are all nullable, so a test segment may
   * supply any subset of them.
   */
  private val __feedback: List<CompiledSelection> = listOf(
    CompiledField.Builder("correctAnswerTitle", GraphQLString.type).build(),
    CompiledField.Builder("correctAnswerBody", GraphQLString.type).build(),
    CompiledField.Builder("correctAnswerImage", GraphQLString.type).build(),
    CompiledField.Builder("incorrectAnswerTitle", GraphQLString.type).build(),
    CompiledField.Builder("incorrectAnswerBody", GraphQLString.type).build(),
    CompiledField.Builder("incorrectAnswerImage", GraphQLString.type).build())

  /**
   * Applied through the LessonTestSegment fragment, whose possible types are the binary-choice,
   * category and multiple-choice segments; feedback itself is non-null there.
   */
  private val __onLessonTestSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("feedback",
    LessonTestSegmentFeedback.type.notNull()).selections(__feedback).build())

  /**
   * answer here is a Boolean, which is why the multiple-choice answer below is aliased.
   */
  private val __onLessonBinaryChoiceSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("statement",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("answer",
    GraphQLBoolean.type.notNull()).build())

  /**
   * __typename plus the LessonSegmentItem fragment lets each option be read through
   * itemSelections' value and text. __item, __item1, __categoryOption1, __categoryOption2 and
   * __options2 repeat this same list for their own fields.
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  /**
   * options is a non-null list of non-null items, so an empty list fits but a null entry does not.
   * answer is aliased to answerValue so that it doesn't share the answer response key with the
   * binary-choice Boolean answer. GraphQL rejects one response key carrying different types across
   * fragments of the same selection set.
   */
  private val __onLessonMultipleChoiceSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("question",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("options",
    LessonSegmentItem.type.notNull().list().notNull()).selections(__options).build(),
    CompiledField.Builder("answer",
    GraphQLString.type.notNull()).alias("answerValue").build())

  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  /**
   * Each scenario option wraps an item together with its own required feedback text and feedback
   * image.
   */
  private val __options1: List<CompiledSelection> = listOf(
    CompiledField.Builder("item",
    LessonSegmentItem.type.notNull()).selections(__item).build(),
    CompiledField.Builder("feedback",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("feedbackImage",
    GraphQLString.type.notNull()).build())

  /**
   * scenario is a required list of required strings, and image is the only optional field.
   * Scenario segments are not among the LessonTestSegment possible types, so they get no test
   * feedback.
   */
  private val __onLessonScenarioSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("scenario",
    GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("showOptionsAction",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("options",
    LessonSegmentScenarioItem.type.notNull().list().notNull()).selections(__options1).build())

  private val __item1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  /**
   * Each entry names the category an item belongs to, and the item is read through the shared item
   * fragment.
   */
  private val __itemsToCategorize: List<CompiledSelection> = listOf(
    CompiledField.Builder("category",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("item",
    LessonSegmentItem.type.notNull()).selections(__item1).build())

  private val __categoryOption1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  private val __categoryOption2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  /**
   * A category segment carries the items to sort and exactly two category options, both required.
   */
  private val __onLessonCategorySegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("itemsToCategorize",
    LessonSegmentCategorizedItem.type.notNull().list().notNull()).selections(__itemsToCategorize).build(),
    CompiledField.Builder("categoryOption1",
    LessonSegmentItem.type.notNull()).selections(__categoryOption1).build(),
    CompiledField.Builder("categoryOption2",
    LessonSegmentItem.type.notNull()).selections(__categoryOption2).build())

  private val __options2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonSegmentItem",
    listOf("LessonSegmentItem")).selections(itemSelections.__root).build())

  /**
   * Game questions repeat the multiple-choice shape, but answer stays unaliased because no Boolean
   * answer shares this nested selection set.
   */
  private val __questions: List<CompiledSelection> = listOf(
    CompiledField.Builder("question",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("options",
    LessonSegmentItem.type.notNull().list().notNull()).selections(__options2).build(),
    CompiledField.Builder("answer",
    GraphQLString.type.notNull()).build())

  /**
   * templateUrl, both score thresholds and the question list are all required.
   */
  private val __onLessonGameSegment: List<CompiledSelection> = listOf(
    CompiledField.Builder("templateUrl",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("mediumScoreXps",
    GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("lowScoreXps",
    GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("questions",
    LessonSegmentGameQuestion.type.notNull().list().notNull()).selections(__questions).build())

  /**
   * Every segment yields __typename, id, an optional title and a required xps, and the fragments
   * then add fields by type. For example, a segment whose __typename is LessonCategorySegment
   * matches both the LessonTestSegment fragment and the LessonCategorySegment fragment. It
   * therefore gains feedback plus itemsToCategorize and both category options. A
   * LessonScenarioSegment matches only its own fragment.
   */
  private val __segments: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("xps",
    GraphQLInt.type.notNull()).build(),
    CompiledFragment.Builder("LessonContentSegment",
    listOf("LessonContentSegment")).selections(__onLessonContentSegment).build(),
    CompiledFragment.Builder("LessonVideoSegment",
    listOf("LessonVideoSegment")).selections(__onLessonVideoSegment).build(),
    CompiledFragment.Builder("LessonTestSegment",
    listOf("LessonBinaryChoiceSegment", "LessonCategorySegment", "LessonMultipleChoiceSegment")).selections(__onLessonTestSegment).build(),
    CompiledFragment.Builder("LessonBinaryChoiceSegment",
    listOf("LessonBinaryChoiceSegment")).selections(__onLessonBinaryChoiceSegment).build(),
    CompiledFragment.Builder("LessonMultipleChoiceSegment",
    listOf("LessonMultipleChoiceSegment")).selections(__onLessonMultipleChoiceSegment).build(),
    CompiledFragment.Builder("LessonScenarioSegment",
    listOf("LessonScenarioSegment")).selections(__onLessonScenarioSegment).build(),
    CompiledFragment.Builder("LessonCategorySegment",
    listOf("LessonCategorySegment")).selections(__onLessonCategorySegment).build(),
    CompiledFragment.Builder("LessonGameSegment",
    listOf("LessonGameSegment")).selections(__onLessonGameSegment).build())

  /**
   * All three outro fields are required, including successImage.
   */
  private val __outro: List<CompiledSelection> = listOf(
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("successImage",
    GraphQLString.type.notNull()).build())

  /**
   * The selector's image and colors are all nullable, though the selector object itself is
   * required within subject.
   */
  private val __selector: List<CompiledSelection> = listOf(
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("selectedBackgroundColor", GraphQLString.type).build(),
    CompiledField.Builder("selectedTextColor", GraphQLString.type).build(),
    CompiledField.Builder("unselectedBackgroundColor", GraphQLString.type).build(),
    CompiledField.Builder("unselectedTextColor", GraphQLString.type).build())

  /**
   * subject is nullable at the root, but when it is present it needs an id and a selector.
   */
  private val __subject: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("selector",
    SubjectSelector.type.notNull()).selections(__selector).build())

  /**
   * Every color theme value is nullable, while the theme object at the root is required.
   */
  private val __colorTheme: List<CompiledSelection> = listOf(
    CompiledField.Builder("background", GraphQLString.type).build(),
    CompiledField.Builder("accent1", GraphQLString.type).build(),
    CompiledField.Builder("accent2", GraphQLString.type).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("textOnAccent", GraphQLString.type).build())

  /**
   * Each quest is read through the Quest fragment, which applies questSelections' root.
   */
  private val __quests: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Quest",
    listOf("Quest")).selections(questSelections.__root).build())

  /**
   * quests is a nullable list of non-null quests, so the field may be missing, unlike segments,
   * which must always be a list. xps and coins are nullable ints.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("xps", GraphQLInt.type).build(),
    CompiledField.Builder("coins", GraphQLInt.type).build(),
    CompiledField.Builder("intro",
    LessonIntro.type.notNull()).selections(__intro).build(),
    CompiledField.Builder("segments",
    LessonSegment.type.notNull().list().notNull()).selections(__segments).build(),
    CompiledField.Builder("outro",
    LessonOutro.type.notNull()).selections(__outro).build(),
    CompiledField.Builder("subject", Subject.type).selections(__subject).build(),
    CompiledField.Builder("colorTheme",
    ColorTheme.type.notNull()).selections(__colorTheme).build(),
    CompiledField.Builder("quests",
    Quest.type.notNull().list()).selections(__quests).build()
  )
}
