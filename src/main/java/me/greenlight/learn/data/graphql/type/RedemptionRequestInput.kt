/*
 * Holds one reward id string, passed as a GraphQL input value.
 */
package me.greenlight.learn.data.graphql.type

data class RedemptionRequestInput(
  val rewardId: String,
)
