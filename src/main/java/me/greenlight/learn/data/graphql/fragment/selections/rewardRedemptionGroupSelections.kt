/*
 * Lists the fields read for a reward redemption group: a category that may be null, and a required
 * list whose items are also required. Each reward carries its __typename plus the fields in
 * rewardSelections.__root.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Reward

/**
 * Selection tree for the rewardRedemptionGroup fragment: the category and its rewards, each read
 * through rewardSelections.
 */
public object rewardRedemptionGroupSelections {
  /**
   * __typename lets Apollo check each object's type against "Reward" before applying the reward
   * fragment's fields to it.
   */
  private val __rewards: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Reward",
    listOf("Reward")).selections(rewardSelections.__root).build())

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("category", GraphQLString.type).build(),
    CompiledField.Builder("rewards",
    Reward.type.notNull().list().notNull()).selections(__rewards).build()
  )
}
