/*
 * Lists the fields read for a user's learn profile. The private lists are nested levels and __root
 * joins them: the scalar profile figures, awards narrowed to Badge, engagement events narrowed to
 * LessonCompletedEvent, and the skins. Among the top-level scalars only id, state and learnVisible
 * are required.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.Award
import me.greenlight.learn.data.graphql.type.CompletedLesson
import me.greenlight.learn.data.graphql.type.EngagementEvent
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.LandingScreenEnum
import me.greenlight.learn.data.graphql.type.Lesson
import me.greenlight.learn.data.graphql.type.ProfileState
import me.greenlight.learn.data.graphql.type.Skin

/**
 * Selection tree for the userLearnProfile fragment (on UserLearnProfile): the profile figures,
 * badges among the awards, completed lessons among the engagement events, and the skins.
 */
public object userLearnProfileSelections {
  /**
   * These fields apply only when an award's __typename is Badge; an award of any other type yields
   * only its __typename.
   */
  private val __onBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("image",
    GraphQLString.type.notNull()).build())

  /**
   * Awards come as a list that may be null, holding non-null items. Each item's __typename is read
   * first so the Badge fragment can be matched against it.
   */
  private val __awards: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Badge",
    listOf("Badge")).selections(__onBadge).build())

  /**
   * __lesson1 is the Lesson object itself, with hero image, id and title. __lesson is the
   * CompletedLesson that wraps it. Both are reached through a field called lesson, one level
   * apart.
   */
  private val __lesson1: List<CompiledSelection> = listOf(
    CompiledField.Builder("heroImage", GraphQLString.type).build(),
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title",
    GraphQLString.type.notNull()).build())

  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson",
    Lesson.type.notNull()).selections(__lesson1).build())

  /**
   * The full path reads event.lesson.lesson: a LessonCompletedEvent's lesson is a CompletedLesson,
   * and that object's own lesson is the Lesson.
   */
  private val __onLessonCompletedEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder("lesson",
    CompletedLesson.type.notNull()).selections(__lesson).build())

  /**
   * Events of any other type keep only __typename; only LessonCompletedEvent objects get the
   * lesson path.
   */
  private val __engagementEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
    GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LessonCompletedEvent",
    listOf("LessonCompletedEvent")).selections(__onLessonCompletedEvent).build())

  /**
   * Every skin field is required except description.
   */
  private val __skins: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("reference",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("heroImage",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type).build())

  /**
   * Declared last because an object's properties are set up in source order, so every nested list
   * above must already exist when this one is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("state",
    ProfileState.type.notNull()).build(),
    CompiledField.Builder("coins", GraphQLInt.type).build(),
    CompiledField.Builder("xps", GraphQLInt.type).build(),
    CompiledField.Builder("health", GraphQLInt.type).build(),
    CompiledField.Builder("maxHealth", GraphQLInt.type).build(),
    CompiledField.Builder("healthRefreshHours", GraphQLInt.type).build(),
    CompiledField.Builder("level", GraphQLInt.type).build(),
    CompiledField.Builder("xpsToNextLevel", GraphQLInt.type).build(),
    CompiledField.Builder("progressToNextLevel", GraphQLFloat.type).build(),
    CompiledField.Builder("learnVisible",
    GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("selectedSkin", GraphQLString.type).build(),
    CompiledField.Builder("landingScreen", LandingScreenEnum.type).build(),
    CompiledField.Builder("awards",
    Award.type.notNull().list()).selections(__awards).build(),
    CompiledField.Builder("engagementEvents",
    EngagementEvent.type.notNull().list()).selections(__engagementEvents).build(),
    CompiledField.Builder("completedLessonCount", GraphQLInt.type).build(),
    CompiledField.Builder("skins",
    Skin.type.notNull().list()).selections(__skins).build()
  )
}
