/*
 * Describes the nullable firstTimeLesson field. It requests __typename and hands every other field
 * to the shared lesson fragment selections, which apply when the type is Lesson.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.lessonSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson

object FirstTimeLessonQuerySelections {
  /**
   * __typename is listed before the fragment because the fragment is matched against it.
   */
  private val __firstTimeLesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Lesson",
      possibleTypes = listOf("Lesson")
    ).selections(
      selections = lessonSelections.__root
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("firstTimeLesson", Lesson.type)
      .selections(__firstTimeLesson).build()
  )
}
