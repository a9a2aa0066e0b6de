/*
 * Describes the Skin GraphQL object type as implementing the Award interface type.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Skin {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Skin")
        .interfaces(listOf(Award.type)).build()
  }
}
