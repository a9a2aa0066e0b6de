/*
 * Exposes the UserLearnProfile GraphQL object type descriptor, built from its name alone.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserLearnProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserLearnProfile").build()
  }
}
