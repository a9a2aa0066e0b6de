/*
 * Describes the parent dashboard query as a tree of compiled selections under two root fields that
 * share the userId variable. learnProfile returns engagement events, and only the
 * LessonCompletedEvent ones carry a lesson. lessonsHome returns theme lessons, the subject list
 * and the selected subject. Lessons in both branches use the shared LessonWithCompletion fragment.
 * Each private list is declared before any list that references it, ending at __root, because
 * object properties initialize top to bottom.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.LessonWithCompletionSelections
import me.greenlight.learn.data.graphql.fragment.selections.subjectSelections
import me.greenlight.learn.data.graphql.type.EngagementEvent
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.LessonWithCompletion
import me.greenlight.learn.data.graphql.type.LessonsHome
import me.greenlight.learn.data.graphql.type.Subject
import me.greenlight.learn.data.graphql.type.ThemeLessons
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object ParentVisibilityDashboardQuerySelections {
  /**
   * Selection for the single lesson inside a completion event. Its contents match __lessons, but
   * it sits under a non-null field rather than inside a list.
   */
  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LessonWithCompletion",
      possibleTypes = listOf("LessonWithCompletion")
    ).selections(LessonWithCompletionSelections.__root).build()
  )

  /**
   * The alias makes the response carry this value under the key lessonWithCompletion, not lesson,
   * so parsing code must look it up by the alias.
   */
  private val __onLessonCompletedEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lesson",
      type = LessonWithCompletion.type.notNull()
    ).alias("lessonWithCompletion").selections(__lesson).build()
  )

  /**
   * Only items whose __typename is LessonCompletedEvent get the lesson selection. An event of any
   * other type comes back with its __typename alone.
   */
  private val __engagementEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LessonCompletedEvent",
      possibleTypes = listOf("LessonCompletedEvent")
    ).selections(__onLessonCompletedEvent).build()
  )

  /**
   * engagementEvents is aliased to completedLessons, so the response key is completedLessons. The
   * list type [EngagementEvent!] allows a null list but no null entries.
   */
  private val __learnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "engagementEvents",
      type = EngagementEvent.type.notNull().list()
    ).alias("completedLessons").selections(__engagementEvents).build()
  )

  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LessonWithCompletion",
      possibleTypes = listOf("LessonWithCompletion")
    ).selections(LessonWithCompletionSelections.__root).build()
  )

  /**
   * lessons is [LessonWithCompletion], so both the list and its entries may be null. theme is a
   * required string, so a theme can arrive with no usable lessons.
   */
  private val __themeLessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lessons",
      type = LessonWithCompletion.type.list()
    ).selections(__lessons).build(),
    CompiledField.Builder(
      name = "theme",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __subjects: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Subject",
      possibleTypes = listOf("Subject")
    ).selections(subjectSelections.__root).build()
  )

  /**
   * For the selected subject only the id is fetched, not the full subject fragment used for the
   * subjects list.
   */
  private val __selectedSubject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * themeLessons is [ThemeLessons!], while subjects is [Subject], whose entries may also be null.
   */
  private val __lessonsHome: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "themeLessons",
      type = ThemeLessons.type.notNull().list()
    ).selections(__themeLessons).build(),
    CompiledField.Builder(
      name = "subjects",
      type = Subject.type.list()
    ).selections(__subjects).build(),
    CompiledField.Builder(
      name = "selectedSubject",
      type = Subject.type
    ).selections(__selectedSubject).build()
  )

  /**
   * userId is passed to both root fields, so one variable value scopes the profile and the lessons
   * home to the same user. subjectId reaches only lessonsHome.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "learnProfile",
      type = UserLearnProfile.type
    ).arguments(listOf(
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
    )).selections(__learnProfile).build(),
    CompiledField.Builder(
      name = "lessonsHome",
      type = LessonsHome.type
    ).arguments(listOf(
      CompiledArgument.Builder("subjectId", CompiledVariable("subjectId")).build(),
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build()
    )).selections(__lessonsHome).build()
  )
}
