/*
 * Describes the LearnUserProfile GraphQL query to the Apollo runtime. It asks for learnProfile
 * with no userId argument and otherwise selects the same userLearnProfile fragment as
 * LearnUserIdProfileQuery. The runtime sends name(), id() and document(), then parses the reply
 * through adapter() into Data. Because the query holds no state or variables, every instance
 * equals every other.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.LearnUserProfileQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.graphql.selections.LearnUserProfileQuerySelections

class LearnUserProfileQuery : Query<LearnUserProfileQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * The root field is named data and typed as the schema's Query, and its selections come from
   * LearnUserProfileQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = me.greenlight.learn.data.graphql.type.Query.type
  )
    .selections(LearnUserProfileQuerySelections.__root)
    .build()

  override fun adapter(): Adapter<Data> =
      LearnUserProfileQuery_ResponseAdapter.Data.obj()

  /**
   * No variables are declared, so this writes nothing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Equality depends on class only, and hashCode returns the class hash so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * learnProfile is null when the server returns null for it.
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
        "dcd6b23b7ae8d5348076bca29bf7c004810ee624e0e4cb25e9e489a571229199"

    /**
     * Holds the query text followed by the userLearnProfile fragment it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LearnUserProfile { learnProfile { __typename ...userLearnProfile } }  fragment userLearnProfile on UserLearnProfile { id state coins xps health maxHealth healthRefreshHours level xpsToNextLevel progressToNextLevel learnVisible selectedSkin landingScreen awards { __typename ... on Badge { id name description image } } engagementEvents { __typename ... on LessonCompletedEvent { lesson { lesson { heroImage id title } } } } completedLessonCount skins { id reference name image heroImage description } }"
    const val OPERATION_NAME: String = "LearnUserProfile"
  }
}
