/*
 * Defines the "Home" GraphQL query that fetches a user's lessons home screen: profile stats,
 * recommendations with quests, subjects, the selected subject and theme lessons. Apollo sends the
 * operation text or its identifier, writes the two variables through HomeQuery_VariablesAdapter,
 * and parses the JSON response through HomeQuery_ResponseAdapter into the nested data classes
 * below. The rootField selection tree describes the same shape to Apollo's runtime, so it must
 * stay in step with OPERATION_DOCUMENT.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.HomeQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.HomeQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.fragment.ThemeLessons
import me.greenlight.learn.data.graphql.selections.HomeQuerySelections
import me.greenlight.learn.data.graphql.type.Query

/**
 * Optional separates a variable that is left out (Absent, the default) from one that is given a
 * value, which may itself be null.
 */
data class HomeQuery(
    val subjectId: Optional<String?> = Optional.Absent,
    val riskSessionId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<HomeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = HomeQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() wraps the generated object adapter, which reads the top-level response object into Data.
   */
  override fun adapter(): Adapter<Data> = HomeQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled root is named "data" and typed as Query, with the child selections
   * HomeQuerySelections generates for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
  ).selections(HomeQuerySelections.__root).build()

  data class Data(
    val lessonsHome: LessonsHome?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Nullability mirrors the schema: recommendations and subjects may hold null entries, while
   * themeLessons entries are never null.
   */
  data class LessonsHome(
    val userProfile: UserProfile?,
    val recommendations: List<Recommendation?>?,
    val subjects: List<Subject?>?,
    val selectedSubject: SelectedSubject?,
    val themeLessons: List<ThemeLesson>?
  )

  data class UserProfile(
    val xps: Int?,
    val coins: Int?,
    val health: Int?,
    val maxHealth: Int?,
    val healthRefreshHours: Int?
  )

  data class Recommendation(
    val id: String,
    val title: String,
    val heroImage: String?,
    val xps: Int?,
    val coins: Int?,
    val quests: List<Quest>?
  )

  /**
   * Each wrapper pairs the concrete __typename with the fragment object built from the matching
   * fragment spread in the query.
   */
  data class Quest(
    val __typename: String,
    val quest: me.greenlight.learn.data.graphql.fragment.Quest
  )

  data class Subject(
    val __typename: String,
    val subject: me.greenlight.learn.data.graphql.fragment.Subject
  )

  data class SelectedSubject(
    val id: String
  )

  data class ThemeLesson(
    val __typename: String,
    val themeLessons: ThemeLessons
  )

  companion object {
    const val OPERATION_ID: String = "33d9a150b3316b853490ee82aa873e6e7293cb78241f3dca07e1824054cc31f0"

    /**
     * ${'$'} inserts a literal dollar sign, so Kotlin does not read $subjectId as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Home(${'$'}subjectId: ID, ${'$'}riskSessionId: ID) { lessonsHome(subjectId: ${'$'}subjectId, riskSessionId: ${'$'}riskSessionId) { userProfile { xps coins health maxHealth healthRefreshHours } recommendations { id title heroImage xps coins quests { __typename ...quest } } subjects { __typename ...subject } selectedSubject { id } themeLessons { __typename ...themeLessons } } }  fragment task on LessonTask { lessonId name criteriaDescription minStars }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }  fragment quest on Quest { callToAction callToActionTitle description heroImage thumbnail title titleAndProgress totalTasks completedTasks bannerImage certificate { name } nextTask { __typename name ... on LessonTask { __typename ...task } } certificate { __typename ...certificate } }  fragment subject on Subject { id name selector { image selectedBackgroundColor selectedTextColor unselectedBackgroundColor unselectedTextColor } }  fragment themeLessons on ThemeLessons { theme lessons { lesson { id title thumbnail xps coins quests { __typename ...quest } } completion { successRatio stars } } }"

    const val OPERATION_NAME: String = "Home"
  }
}
