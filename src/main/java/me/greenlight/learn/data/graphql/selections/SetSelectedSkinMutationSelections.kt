/*
 * Describes the fields read back from the set-selected-skin mutation. setSelectedSkin is invoked
 * with the operation's input variable, and its payload returns the user learn profile's id and
 * selected skin.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.SetSelectedSkinPayload
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object SetSelectedSkinMutationSelections {
  /**
   * selectedSkin is a nullable ID, so the returned profile may have no skin set. id is always
   * present.
   */
  private val __userLearnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "selectedSkin",
      type = GraphQLID.type
    ).build()
  )

  private val __setSelectedSkin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userLearnProfile",
      type = UserLearnProfile.type.notNull()
    ).selections(__userLearnProfile).build()
  )

  /**
   * The payload and its userLearnProfile are both declared non-null. All mutation arguments travel
   * inside the single input variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setSelectedSkin",
      type = SetSelectedSkinPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__setSelectedSkin).build()
  )
}
