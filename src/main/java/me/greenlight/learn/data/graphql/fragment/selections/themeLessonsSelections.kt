/*
 * Lists the fields read for a theme's lessons, built from the inside out: the private lists hold
 * the nested levels and __root joins them. A theme has a required name and a list of entries that
 * may be null. Each entry pairs a required lesson with an optional completion, and each lesson's
 * quests are read through questSelections.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.CompletedLesson
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson
import me.greenlight.learn.data.graphql.type.LessonWithCompletion
import me.greenlight.learn.data.graphql.type.Quest

/**
 * Selection tree for the themeLessons fragment (on ThemeLessons): the theme and its lessons with
 * their completion; each lesson's quests go through questSelections.
 */
public object themeLessonsSelections {
  /**
   * __typename is read so that the Quest fragment's fields, from questSelections.__root, are
   * applied only to objects of type Quest.
   */
  private val __quests: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Quest",
    listOf("Quest")).selections(questSelections.__root).build())

  /**
   * The quests list itself may be null, but every quest in it is non-null.
   */
  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("thumbnail", GraphQLString.type).build(),
    CompiledField.Builder("xps", GraphQLInt.type).build(),
    CompiledField.Builder("coins", GraphQLInt.type).build(),
    CompiledField.Builder("quests",
    Quest.type.notNull().list()).selections(__quests).build())

  /**
   * When a completion is present, both successRatio and stars are required. The completion object
   * itself is nullable, so an entry can come back without one.
   */
  private val __completion: List<CompiledSelection> = listOf(
    CompiledField.Builder("successRatio",
    GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("stars",
    GraphQLInt.type.notNull()).build())

  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson",
    Lesson.type.notNull()).selections(__lesson).build(),
    CompiledField.Builder("completion", CompletedLesson.type).selections(__completion).build())

  /**
   * Declared after the lists it uses because an object's properties are set up in source order;
   * moved above them, it would capture null in their place.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("theme",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("lessons",
    LessonWithCompletion.type.list()).selections(__lessons).build()
  )
}
