/*
 * Exposes the SetSelectedSkinPayload GraphQL object type descriptor, built once from its name.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SetSelectedSkinPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SetSelectedSkinPayload").build()
  }
}
