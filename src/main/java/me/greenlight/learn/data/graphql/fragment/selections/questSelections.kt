/*
 * Describes a quest as Apollo compiled selections: required texts and images, task totals, and two
 * nested objects, the certificate and the next task. Nested lists reach taskSelections and
 * certificateSelections through fragments keyed on __typename. The private lists must stay
 * declared above __root, because object properties initialize top to bottom.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.Certificate
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Task

public object questSelections {
  private val __certificate: List<CompiledSelection> = listOf(
    CompiledField.Builder("name",
    GraphQLString.type.notNull()).build())

  /**
   * Nested inside the LessonTask fragment of nextTask, this list repeats __typename and applies
   * taskSelections' root, so task fields are read only when the next task's type is LessonTask.
   */
  private val __onLessonTask: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonTask",
    listOf("LessonTask")).selections(taskSelections.__root).build())

  /**
   * nextTask may be any Task. name is read for every type, while the LessonTask fragment adds
   * fields only for that one concrete type.
   */
  private val __nextTask: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledFragment.Builder("LessonTask",
    listOf("LessonTask")).selections(__onLessonTask).build())

  /**
   * Applies the full certificateSelections root whenever the certificate's __typename is
   * Certificate.
   */
  private val __certificate1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Certificate",
    listOf("Certificate")).selections(certificateSelections.__root).build())

  /**
   * The two certificate entries share one response key, so they describe the same certificate
   * object: the first selects name, and the second brings in the whole certificate fragment.
   * totalTasks and completedTasks are both required integers.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("callToAction",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("callToActionTitle",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("heroImage",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("thumbnail", GraphQLString.type).build(),
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("titleAndProgress",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("totalTasks",
    GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("completedTasks",
    GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("bannerImage",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("certificate", Certificate.type).selections(__certificate).build(),
    CompiledField.Builder("nextTask", Task.type).selections(__nextTask).build(),
    CompiledField.Builder("certificate", Certificate.type).selections(__certificate1).build()
  )
}
