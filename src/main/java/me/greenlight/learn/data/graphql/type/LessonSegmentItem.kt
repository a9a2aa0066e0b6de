/*
 * Holds the schema ObjectType named LessonSegmentItem, declaring no interfaces.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LessonSegmentItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("LessonSegmentItem").build()
  }
}
