/*
 * Holds a category and its list of rewards, each pairing a type name with the full reward fragment
 * data.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RewardRedemptionGroup(
  val category: String?,
  val rewards: List<Reward>,
) {
  @StabilityInferred(parameters = 0)
  data class Reward(
    val __typename: String,
    val reward: me.greenlight.learn.data.graphql.fragment.Reward,
  )
}
