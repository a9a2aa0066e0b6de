/*
 * Lists the fields read for each reward. The redemption request id, image, thumbnail, method, type
 * and creation time are required; title, description and category may come back null.
 * rewardRedemptionGroupSelections applies this list to every entry of a group's rewards.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.DateTime
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.RedemptionMethod
import me.greenlight.learn.data.graphql.type.RedemptionType

/**
 * Selection tree for the reward fragment (on Reward); rewardRedemptionGroupSelections nests it.
 */
public object rewardSelections {
  /**
   * notNull() marks a field as non-null in the GraphQL sense, matching a field declared with ! in
   * the fragment. Fields built without it are nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("redemptionRequestId",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("image",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("thumbnail",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("category", GraphQLString.type).build(),
    CompiledField.Builder("method",
    RedemptionMethod.type.notNull()).build(),
    CompiledField.Builder("type",
    RedemptionType.type.notNull()).build(),
    CompiledField.Builder("createdAt",
    DateTime.type.notNull()).build()
  )
}
