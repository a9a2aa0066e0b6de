/*
 * Describes the OnSubjectSelected GraphQL query, which lists a subject's lessons grouped by theme,
 * to the Apollo runtime. id(), document() and name() return the companion constants. The query's
 * id property goes through OnSubjectSelectedQuery_VariablesAdapter. The reply is parsed by
 * OnSubjectSelectedQuery_ResponseAdapter into Data, a nullable list where each entry carries its
 * __typename and a ThemeLessons fragment.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.OnSubjectSelectedQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.OnSubjectSelectedQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.fragment.ThemeLessons
import me.greenlight.learn.data.graphql.selections.OnSubjectSelectedQuerySelections
import me.greenlight.learn.data.graphql.type.Query

/**
 * The id property is sent as the $id variable, which the document passes to subjectLessons as
 * subjectId.
 */
data class OnSubjectSelectedQuery(
  val id: String,
) : com.apollographql.apollo3.api.Query<OnSubjectSelectedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the id property under the variable name $id, the only variable the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OnSubjectSelectedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OnSubjectSelectedQuery_ResponseAdapter.Data.obj()

  /**
   * The selections must stay in step with OPERATION_DOCUMENT in the same way as in the other query
   * classes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(OnSubjectSelectedQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "707cded67bbb006a222b58921b53c93b81e5cd8b64caf63ffc219eb40fbe6f80"

    // The themeLessons fragment selects the theme and a short summary of each lesson. Its
    // completion part has only successRatio and stars, fewer fields than the Lesson query selects.
    val OPERATION_DOCUMENT: String
      get() = "query OnSubjectSelected(\$id: ID!) { subjectLessons(subjectId: \$id) { __typename ...themeLessons } }  fragment task on LessonTask { lessonId name criteriaDescription minStars }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }  fragment quest on Quest { callToAction callToActionTitle description heroImage thumbnail title titleAndProgress totalTasks completedTasks bannerImage certificate { name } nextTask { __typename name ... on LessonTask { __typename ...task } } certificate { __typename ...certificate } }  fragment themeLessons on ThemeLessons { theme lessons { lesson { id title thumbnail xps coins quests { __typename ...quest } } completion { successRatio stars } } }"

    const val OPERATION_NAME: String = "OnSubjectSelected"
  }

  /**
   * A null list and an empty list are different results here, so callers have to handle both.
   */
  data class Data(
    val subjectLessons: List<SubjectLesson>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Each entry is parsed once for __typename and again, from the same object, as ThemeLessons.
   */
  data class SubjectLesson(
    val __typename: String,
    val themeLessons: ThemeLessons,
  )
}
