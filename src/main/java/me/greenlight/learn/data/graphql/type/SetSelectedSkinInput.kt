/*
 * Holds one skin reference string, passed as a GraphQL input value.
 */
package me.greenlight.learn.data.graphql.type

data class SetSelectedSkinInput(
  val skinReference: String,
)
