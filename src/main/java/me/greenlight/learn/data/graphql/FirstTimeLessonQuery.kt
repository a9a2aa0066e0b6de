/*
 * Describes the FirstTimeLesson GraphQL query to the Apollo runtime. The query takes no arguments.
 * The runtime reads name(), id() and document() to build the request. It then uses the rootField()
 * selections and adapter() to turn the JSON reply into Data, whose nullable firstTimeLesson wraps
 * the __typename and the lesson fragment. Because the query holds no variables or state, every
 * instance behaves the same, and equality is decided by class alone.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.FirstTimeLessonQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.data.graphql.selections.FirstTimeLessonQuerySelections

class FirstTimeLessonQuery : Query<FirstTimeLessonQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * Roots the compiled selection tree at a field named data of the schema's Query type. The nested
   * selections come from FirstTimeLessonQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = me.greenlight.learn.data.graphql.type.Query.type
  )
    .selections(FirstTimeLessonQuerySelections.__root)
    .build()

  /**
   * Response parsing goes through the generated Data adapter, and obj() wraps it as an adapter for
   * a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      FirstTimeLessonQuery_ResponseAdapter.Data.obj()

  /**
   * The query declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Any two instances of this exact class are equal, since the query carries no fields. hashCode
   * below returns the class hash so that it agrees with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * firstTimeLesson is null whenever the response holds null for that field.
   */
  data class Data(
    val firstTimeLesson: FirstTimeLesson?
  ) : Query.Data

  /**
   * __typename is the concrete type name the document requests next to ...lesson. lesson carries
   * the fields spread from the lesson fragment.
   */
  data class FirstTimeLesson(
    val __typename: String,
    val lesson: Lesson
  )

  companion object {
    const val OPERATION_ID: String =
        "c646fd3870aa5b7de900282140483fc608a5fca5aea39e41032104d092c3a73d"

    /**
     * Holds the full query text with every fragment it spreads appended: item, task, certificate,
     * quest and lesson. The getter returns the same literal on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FirstTimeLesson { firstTimeLesson { __typename ...lesson } }  fragment item on LessonSegmentItem { value text }  fragment task on LessonTask { lessonId name criteriaDescription minStars }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }  fragment quest on Quest { callToAction callToActionTitle description heroImage thumbnail title titleAndProgress totalTasks completedTasks bannerImage certificate { name } nextTask { __typename name ... on LessonTask { __typename ...task } } certificate { __typename ...certificate } }  fragment lesson on Lesson { id xps coins intro { title description image } segments { __typename id title xps ... on LessonContentSegment { body image audio } ... on LessonVideoSegment { video } ... on LessonTestSegment { feedback { correctAnswerTitle correctAnswerBody correctAnswerImage incorrectAnswerTitle incorrectAnswerBody incorrectAnswerImage } } ... on LessonBinaryChoiceSegment { statement answer } ... on LessonMultipleChoiceSegment { question options { __typename ...item } answerValue: answer } ... on LessonScenarioSegment { scenario showOptionsAction image options { item { __typename ...item } feedback feedbackImage } } ... on LessonCategorySegment { itemsToCategorize { category item { __typename ...item } } categoryOption1 { __typename ...item } categoryOption2 { __typename ...item } } ... on LessonGameSegment { templateUrl mediumScoreXps lowScoreXps questions { question options { __typename ...item } answer } } } outro { title image successImage } subject { id name selector { image selectedBackgroundColor selectedTextColor unselectedBackgroundColor unselectedTextColor } } colorTheme { background accent1 accent2 text textOnAccent } quests { __typename ...quest } }"
    const val OPERATION_NAME: String = "FirstTimeLesson"
  }
}
