/*
 * Describes the LearnUserIdProfile GraphQL query, which fetches the learn profile for one user id,
 * to the Apollo runtime. The id property is the only variable, and serializeVariables hands it to
 * the generated variables adapter. The reply is read through adapter() into Data, whose nullable
 * learnProfile wraps __typename and the userLearnProfile fragment. Because this is a data class,
 * two queries are equal only when their ids match.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.LearnUserIdProfileQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.LearnUserIdProfileQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.graphql.selections.LearnUserIdProfileQuerySelections

/**
 * id fills the non-null $id: ID! variable, which the document passes to learnProfile as userId.
 */
data class LearnUserIdProfileQuery(
  val id: String
) : Query<LearnUserIdProfileQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = me.greenlight.learn.data.graphql.type.Query.type
  )
    .selections(LearnUserIdProfileQuerySelections.__root)
    .build()

  override fun adapter(): Adapter<Data> =
      LearnUserIdProfileQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this query's variables, here only id, through the generated variables adapter.
    LearnUserIdProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * learnProfile is null whenever the server returns null for it.
   */
  data class Data(
    val learnProfile: LearnProfile?
  ) : Query.Data

  data class LearnProfile(
    val __typename: String,
    val userLearnProfile: UserLearnProfile
  )

  companion object {
    const val OPERATION_ID: String =
        "f9c3a383c613b367a9cb87b701eec893dc553e41dc420785b038f0bee3df1818"

    /**
     * The dollar signs are escaped so Kotlin does not read $id as a string template, and the text
     * keeps a literal $id variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LearnUserIdProfile(\$id: ID!) { learnProfile(userId: \$id) { __typename ...userLearnProfile } }  fragment userLearnProfile on UserLearnProfile { id state coins xps health maxHealth healthRefreshHours level xpsToNextLevel progressToNextLevel learnVisible selectedSkin landingScreen awards { __typename ... on Badge { id name description image } } engagementEvents { __typename ... on LessonCompletedEvent { lesson { lesson { heroImage id title } } } } completedLessonCount skins { id reference name image heroImage description } }"
    const val OPERATION_NAME: String = "LearnUserIdProfile"
  }
}
