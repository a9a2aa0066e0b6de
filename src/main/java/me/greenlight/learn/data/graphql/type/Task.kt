/*
 * Exposes the Task GraphQL interface type descriptor, built from its name alone.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class Task {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Task").build()
  }
}
