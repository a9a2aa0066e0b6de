/*
 * Describes the response shape of the lesson query for one lessonId. The outer lesson field
 * returns a LessonWithCompletion. Inside it, a second field also named lesson holds the Lesson
 * itself through the shared lesson fragment, next to an optional completion record. The two lists
 * are named __lesson and __lesson1 because both fields are called lesson.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.lessonSelections
import me.greenlight.learn.data.graphql.type.CompletedLesson
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson
import me.greenlight.learn.data.graphql.type.LessonWithCompletion

object LessonQuerySelections {
  /**
   * Holds the selections of the inner lesson field, which is non-null. The shared lesson fragment
   * applies when __typename is Lesson.
   */
  private val __lesson1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Lesson",
      possibleTypes = listOf("Lesson")
    ).selections(
      selections = lessonSelections.__root
    ).build()
  )

  /**
   * Every field is non-null, so a present completion always carries lessonId together with all six
   * result figures.
   */
  private val __completion: List<CompiledSelection> = listOf(
    CompiledField.Builder("lessonId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("successRatio", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("healthDemerit", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("newHighScore", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("earnedXps", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("earnedCoins", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("stars", GraphQLInt.type.notNull()).build()
  )

  /**
   * The inner lesson is non-null while completion is nullable, so a response can hold a lesson
   * with no completion.
   */
  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson", Lesson.type.notNull())
      .selections(__lesson1).build(),
    CompiledField.Builder("completion", CompletedLesson.type)
      .selections(__completion).build()
  )

  /**
   * The outer lesson field is nullable, and its lessonId argument is bound to the operation
   * variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson", LessonWithCompletion.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("lessonId", CompiledVariable("lessonId")).build()
        )
      )
      .selections(__lesson).build()
  )
}
