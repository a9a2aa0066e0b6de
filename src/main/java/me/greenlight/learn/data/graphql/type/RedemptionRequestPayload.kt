/*
 * Exposes the RedemptionRequestPayload GraphQL object type descriptor, built once from its name.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RedemptionRequestPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RedemptionRequestPayload").build()
  }
}
