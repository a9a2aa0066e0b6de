/*
 * Describes the response shape of the evalProfileClaim query, which is keyed by the profileId
 * variable and reads claim eligibility together with the profile's progress numbers.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.EvalProfileClaimPayload
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLInt

object EvalProfileClaimQuerySelections {
  /**
   * profileEligibleForClaim is the only non-null field, so every numeric value here may be null.
   * progressToNextLevel is a Float while the other counts are Ints.
   */
  private val __evalProfileClaim: List<CompiledSelection> = listOf(
    CompiledField.Builder("profileEligibleForClaim", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("profileXps", GraphQLInt.type).build(),
    CompiledField.Builder("profileCoins", GraphQLInt.type).build(),
    CompiledField.Builder("level", GraphQLInt.type).build(),
    CompiledField.Builder("xpsToNextLevel", GraphQLInt.type).build(),
    CompiledField.Builder("progressToNextLevel", GraphQLFloat.type).build()
  )

  /**
   * evalProfileClaim itself is nullable, so the whole block above can be absent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("evalProfileClaim", EvalProfileClaimPayload.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("profileId", CompiledVariable("profileId")).build()
        )
      )
      .selections(__evalProfileClaim).build()
  )
}
