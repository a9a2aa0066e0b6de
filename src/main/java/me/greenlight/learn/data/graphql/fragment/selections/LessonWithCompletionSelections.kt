/*
 * Describes, as Apollo compiled selections, a lesson paired with its completion record: a required
 * lesson object with id, title and optional media and description, plus a nullable completion
 * carrying the lesson id and completion date.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.CompletedLesson
import me.greenlight.learn.data.graphql.type.DateTime
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson

public object LessonWithCompletionSelections {
  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("thumbnail", GraphQLString.type).build(),
    CompiledField.Builder("video", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build())

  private val __completion: List<CompiledSelection> = listOf(
    CompiledField.Builder("lessonId",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("completedDate",
    DateTime.type.notNull()).build())

  /**
   * lesson is non-null while completion is nullable, so an unfinished lesson reads with completion
   * absent. The two private lists must stay declared above this one, because object properties
   * initialize in order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson",
    Lesson.type.notNull()).selections(__lesson).build(),
    CompiledField.Builder("completion", CompletedLesson.type).selections(__completion).build()
  )
}
