/*
 * Describes the share-details query: a single nullable, argument-free shareDetails root whose
 * seven fields are all plain strings used for the share screen content.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.ShareDetails

object ShareDetailsQuerySelections {
  /**
   * None of these fields uses notNull(), so any of them may be null on its own. Display code has
   * to handle each missing value separately.
   */
  private val __shareDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heroImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "screenTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "screenCTA",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shareLink",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shareText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "terms",
      type = GraphQLString.type
    ).build()
  )

  /**
   * shareDetails is also nullable, so the entire object may be absent, not just its individual
   * fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shareDetails",
      type = ShareDetails.type
    ).selections(__shareDetails).build()
  )
}
