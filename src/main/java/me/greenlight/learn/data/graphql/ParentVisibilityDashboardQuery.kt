/*
 * Describes the ParentVisibilityDashboard GraphQL query for the Apollo Kotlin runtime, built from
 * the required userId and the optional subjectId. The runtime takes the text from document(), the
 * name from name() and the id from id(). serializeVariables hands this instance to the generated
 * variables adapter, and adapter() parses the response into the nested Data classes, which follow
 * the document's selection shape. rootField() exposes the same selections as a compiled field tree
 * rooted at "data".
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.ParentVisibilityDashboardQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.ParentVisibilityDashboardQuerySelections

/**
 * Optional.Absent and Optional.Present(null) are distinct: the first leaves subjectId unset, and
 * the second sends an explicit null.
 */
data class ParentVisibilityDashboardQuery(
  val userId: String,
  val subjectId: Optional<String?> = Optional.Absent,
) : Query<ParentVisibilityDashboardQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ParentVisibilityDashboardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      ParentVisibilityDashboardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      me.greenlight.learn.data.graphql.type.Query.type)
      .selections(ParentVisibilityDashboardQuerySelections.__root)
      .build()

  data class Data(
    val learnProfile: LearnProfile?,
    val lessonsHome: LessonsHome?,
  ) : Query.Data

  data class LearnProfile(
    val completedLessons: List<CompletedLesson>?,
  )

  /**
   * onLessonCompletedEvent holds the inline fragment on LessonCompletedEvent, so it is non-null
   * only for events of that type; __typename tells the types apart.
   */
  data class CompletedLesson(
    val __typename: String,
    val onLessonCompletedEvent: OnLessonCompletedEvent?,
  )

  data class OnLessonCompletedEvent(
    val lessonWithCompletion: LessonWithCompletion,
  )

  /**
   * The alias lessonWithCompletion: lesson gives this property its name, and the fields come from
   * the LessonWithCompletion fragment.
   */
  data class LessonWithCompletion(
    val __typename: String,
    val lessonWithCompletion: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion,
  )

  /**
   * Both the lists and their elements are nullable, so callers must handle null at each level.
   */
  data class LessonsHome(
    val themeLessons: List<ThemeLesson>?,
    val subjects: List<Subject?>?,
    val selectedSubject: SelectedSubject?,
  )

  data class ThemeLesson(
    val lessons: List<Lesson?>?,
    val theme: String,
  )

  data class Lesson(
    val __typename: String,
    val lessonWithCompletion: me.greenlight.learn.data.graphql.fragment.LessonWithCompletion,
  )

  data class Subject(
    val __typename: String,
    val subject: me.greenlight.learn.data.graphql.fragment.Subject,
  )

  data class SelectedSubject(
    val id: String,
  )

  companion object {
    /**
     * id() returns this value, so a server can identify the operation without its full text.
     */
    const val OPERATION_ID: String =
        "edc5a0402736544f29fd998fbbf38e145925ee1499709c322a5e2472eb5467ad"

    /**
     * ${'$'} writes a literal dollar sign inside the Kotlin string. The alias completedLessons:
     * engagementEvents sets the Kotlin property name.
     */
    val OPERATION_DOCUMENT: String =
        "query ParentVisibilityDashboard(${'$'}userId: ID!, ${'$'}subjectId: ID) { learnProfile(userId: ${'$'}userId) { completedLessons: engagementEvents { __typename ... on LessonCompletedEvent { lessonWithCompletion: lesson { __typename ...LessonWithCompletion } } } } lessonsHome(subjectId: ${'$'}subjectId, userId: ${'$'}userId) { themeLessons { lessons { __typename ...LessonWithCompletion } theme } subjects { __typename ...subject } selectedSubject { id } } }  fragment LessonWithCompletion on LessonWithCompletion { lesson { id title thumbnail video description } completion { lessonId completedDate } }  fragment subject on Subject { id name selector { image selectedBackgroundColor selectedTextColor unselectedBackgroundColor unselectedTextColor } }"

    /**
     * This must match the operation name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ParentVisibilityDashboard"
  }
}
