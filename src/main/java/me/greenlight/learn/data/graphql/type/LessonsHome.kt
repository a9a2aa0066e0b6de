/*
 * Holds the schema ObjectType named LessonsHome, declaring no interfaces.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LessonsHome {
  companion object {
    val type: ObjectType = ObjectType.Builder("LessonsHome").build()
  }
}
