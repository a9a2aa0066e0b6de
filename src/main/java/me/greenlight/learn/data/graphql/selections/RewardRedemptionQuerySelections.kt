/*
 * Describes the reward redemption query. rewardRedemptions, filtered by the profileId variable,
 * holds a list of groups, and each group takes its fields from the shared rewardRedemptionGroup
 * fragment selections.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.rewardRedemptionGroupSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.RewardRedemptionGroup
import me.greenlight.learn.data.graphql.type.RewardRedemptions

object RewardRedemptionQuerySelections {
  /**
   * __typename is selected beside the fragment so each group's concrete type can be checked
   * against the RewardRedemptionGroup type condition.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RewardRedemptionGroup",
      possibleTypes = listOf("RewardRedemptionGroup")
    ).selections(rewardRedemptionGroupSelections.__root).build()
  )

  /**
   * items is [RewardRedemptionGroup!]!, so whenever rewardRedemptions is present this is a list,
   * possibly empty, with no null entries.
   */
  private val __rewardRedemptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = RewardRedemptionGroup.type.notNull().list().notNull()
    ).selections(__items).build()
  )

  /**
   * The operation variable profileId is bound to the argument of the same name. rewardRedemptions
   * itself is nullable, so the whole result may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rewardRedemptions",
      type = RewardRedemptions.type
    ).arguments(listOf(
      CompiledArgument.Builder("profileId", CompiledVariable("profileId")).build()
    )).selections(__rewardRedemptions).build()
  )
}
