/*
 * Describes the learnProfile field fetched for a given user. Its profile fields come from the
 * shared userLearnProfile fragment, which is matched on __typename.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.userLearnProfileSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object LearnUserIdProfileQuerySelections {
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
   * The argument is named userId but reads the operation variable id, so renaming either one
   * changes a different side of the binding.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("learnProfile", UserLearnProfile.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("userId", CompiledVariable("id")).build()
        )
      )
      .selections(__learnProfile).build()
  )
}
