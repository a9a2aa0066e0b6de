/*
 * Holds the schema ObjectType named LessonTask, declared as implementing Task.type.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LessonTask {
  companion object {
    val type: ObjectType = ObjectType.Builder("LessonTask").interfaces(listOf(Task.type)).build()
  }
}
