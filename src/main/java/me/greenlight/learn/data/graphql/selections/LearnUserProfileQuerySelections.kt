/*
 * Describes the learnProfile field requested without arguments. It reads __typename and uses the
 * shared userLearnProfile fragment for the profile fields, applied when the type is
 * UserLearnProfile.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.userLearnProfileSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object LearnUserProfileQuerySelections {
  private val __learnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "UserLearnProfile",
      possibleTypes = listOf("UserLearnProfile")
    ).selections(
      selections = userLearnProfileSelections.__root
    ).build()
  )

  /**
   * With no arguments attached, this field is distinct from a learnProfile field that takes a
   * userId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("learnProfile", UserLearnProfile.type)
      .selections(__learnProfile).build()
  )
}
