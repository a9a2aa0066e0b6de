/*
 * Holds the schema ObjectType named LessonWithCompletion, declaring no interfaces.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LessonWithCompletion {
  companion object {
    val type: ObjectType = ObjectType.Builder("LessonWithCompletion").build()
  }
}
