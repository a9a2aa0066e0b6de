/*
 * Describes the parent sample lesson query: one argument-free root field whose object takes its
 * fields from the shared Lesson fragment selections.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.lessonSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson

object ParentSampleLessonQuerySelections {
  private val __parentSampleLesson: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Lesson",
      possibleTypes = listOf("Lesson")
    ).selections(lessonSelections.__root).build()
  )

  /**
   * Lesson.type has no notNull(), so parentSampleLesson may come back null and readers must handle
   * that case.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parentSampleLesson",
      type = Lesson.type
    ).selections(__parentSampleLesson).build()
  )
}
