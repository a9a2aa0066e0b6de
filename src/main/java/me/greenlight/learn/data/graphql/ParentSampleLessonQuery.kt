/*
 * Describes a GraphQL query with no variables that fetches the parent sample lesson, read as a
 * typename plus the fields of the Lesson fragment. Apollo sends it through name(), id() and
 * document() and parses the JSON reply into Data through adapter(). It gets the selection tree
 * under the data root from rootField(). The query holds no state, so any two instances compare
 * equal.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.ParentSampleLessonQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.graphql.selections.ParentSampleLessonQuerySelections
import me.greenlight.learn.data.graphql.type.Query

class ParentSampleLessonQuery : com.apollographql.apollo3.api.Query<ParentSampleLessonQuery.Data> {

  companion object {
    const val OPERATION_ID = "29ab304b41ff02194aedd5fe68c4df8b0a667aeae13b93c013559f5bd26d35cd"
    const val OPERATION_NAME = "ParentSampleLesson"

    /**
     * The document must define every fragment it reaches. Lesson spreads item and quest, and quest
     * in turn spreads task and certificate, so all five appear. Inside LessonMultipleChoiceSegment
     * the answer field is aliased to answerValue. Its value therefore arrives under its own
     * response key, apart from the answer fields selected on LessonBinaryChoiceSegment and in game
     * questions.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ParentSampleLesson { parentSampleLesson { __typename ...lesson } }  fragment item on LessonSegmentItem { value text }  fragment task on LessonTask { lessonId name criteriaDescription minStars }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }  fragment quest on Quest { callToAction callToActionTitle description heroImage thumbnail title titleAndProgress totalTasks completedTasks bannerImage certificate { name } nextTask { __typename name ... on LessonTask { __typename ...task } } certificate { __typename ...certificate } }  fragment lesson on Lesson { id xps coins intro { title description image } segments { __typename id title xps ... on LessonContentSegment { body image audio } ... on LessonVideoSegment { video } ... on LessonTestSegment { feedback { correctAnswerTitle correctAnswerBody correctAnswerImage incorrectAnswerTitle incorrectAnswerBody incorrectAnswerImage } } ... on LessonBinaryChoiceSegment { statement answer } ... on LessonMultipleChoiceSegment { question options { __typename ...item } answerValue: answer } ... on LessonScenarioSegment { scenario showOptionsAction image options { item { __typename ...item } feedback feedbackImage } } ... on LessonCategorySegment { itemsToCategorize { category item { __typename ...item } } categoryOption1 { __typename ...item } categoryOption2 { __typename ...item } } ... on LessonGameSegment { templateUrl mediumScoreXps lowScoreXps questions { question options { __typename ...item } answer } } } outro { title image successImage } subject { id name selector { image selectedBackgroundColor selectedTextColor unselectedBackgroundColor unselectedTextColor } } colorTheme { background accent1 accent2 text textOnAccent } quests { __typename ...quest } }"
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No variables are declared, so the body writes nothing.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ParentSampleLessonQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
    .selections(ParentSampleLessonQuerySelections.__root)
    .build()

  /**
   * This is null when the reply has null for parentSampleLesson.
   */
  data class Data(
    val parentSampleLesson: ParentSampleLesson?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename keeps the concrete type of the returned object. The lesson property holds the
   * Lesson fragment fields read from that same object.
   */
  data class ParentSampleLesson(
    val __typename: String,
    val lesson: Lesson
  )

  /**
   * Equality goes by class alone, so any two instances are equal and share one hash code.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()}
