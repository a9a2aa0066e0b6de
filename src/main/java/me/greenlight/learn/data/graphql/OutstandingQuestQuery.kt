/*
 * Describes a GraphQL query with no variables that asks the server for its outstanding quests,
 * each read as a typename plus the fields of the Quest fragment. Apollo sends it through name(),
 * id() and document(), parses the JSON reply into Data through adapter(), and takes the selection
 * tree under the data root from rootField(). Because the query holds no state, every instance
 * compares equal to every other.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.OutstandingQuestQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.Quest
import me.greenlight.learn.data.graphql.selections.OutstandingQuestQuerySelections
import me.greenlight.learn.data.graphql.type.Query

class OutstandingQuestQuery : com.apollographql.apollo3.api.Query<OutstandingQuestQuery.Data> {

  companion object {
    const val OPERATION_ID = "a264d0df8927c92d36a4ba2889807548a37bc39b68f488007a1b4dfaa376d2c9"
    const val OPERATION_NAME = "OutstandingQuest"

    /**
     * The text is built on each access and carries the query together with the task, certificate
     * and quest fragments. Quest spreads task and certificate, and every spread fragment must be
     * defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query OutstandingQuest { outstandingQuests { __typename ...quest } }  fragment task on LessonTask { lessonId name criteriaDescription minStars }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }  fragment quest on Quest { callToAction callToActionTitle description heroImage thumbnail title titleAndProgress totalTasks completedTasks bannerImage certificate { name } nextTask { __typename name ... on LessonTask { __typename ...task } } certificate { __typename ...certificate } }"
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = OutstandingQuestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
    .selections(OutstandingQuestQuerySelections.__root)
    .build()

  /**
   * This is null when the reply has null for outstandingQuests, which is a separate case from an
   * empty list.
   */
  data class Data(
    val outstandingQuests: List<OutstandingQuest>?
  ) : com.apollographql.apollo3.api.Query.Data

  data class OutstandingQuest(
    val __typename: String,
    val quest: Quest
  )

  /**
   * Equality goes by class alone, so any two instances are equal and share one hash code.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()}
