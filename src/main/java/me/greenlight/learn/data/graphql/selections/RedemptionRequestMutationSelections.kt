/*
 * Describes the fields read back from the redemption-request mutation. requestRedemption is
 * invoked with the operation's input variable and returns a payload whose user learn profile is
 * read as its id and coins.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.RedemptionRequestPayload
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object RedemptionRequestMutationSelections {
  /**
   * coins is a nullable Int, so code reading the updated profile has to handle a null value. id is
   * the profile's required identifier.
   */
  private val __userLearnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "coins",
      type = GraphQLInt.type
    ).build()
  )

  private val __requestRedemption: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userLearnProfile",
      type = UserLearnProfile.type.notNull()
    ).selections(__userLearnProfile).build()
  )

  /**
   * The payload and its userLearnProfile are both declared non-null. The whole input object is
   * passed through the single input variable rather than as separate arguments.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestRedemption",
      type = RedemptionRequestPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__requestRedemption).build()
  )
}
