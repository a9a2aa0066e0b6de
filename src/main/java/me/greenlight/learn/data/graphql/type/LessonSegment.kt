/*
 * Holds the schema InterfaceType named LessonSegment, built with no supertypes.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class LessonSegment {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("LessonSegment").build()
  }
}
