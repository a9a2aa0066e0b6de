/*
 * Describes the response shape of the claimLearnProfile mutation. The payload and its
 * claimedProfile are non-null, and only the nullable coins count is read from the profile. The
 * single input argument is bound to the operation variable input.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.ClaimLearnProfilePayload
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object ClaimLearnProfileMutationSelections {
  private val __claimedProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("coins", GraphQLInt.type).build()
  )

  private val __claimLearnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("claimedProfile", UserLearnProfile.type.notNull())
      .selections(__claimedProfile).build()
  )

  /**
   * Declared after __claimLearnProfile because it refers to it, and object properties initialize
   * from top to bottom.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("claimLearnProfile", ClaimLearnProfilePayload.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      )
      .selections(__claimLearnProfile).build()
  )
}
