/*
 * Holds the schema ObjectType named LessonSegmentCategorizedItem, declaring no interfaces.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LessonSegmentCategorizedItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("LessonSegmentCategorizedItem").build()
  }
}
