/*
 * Describes the response shape of the lessonsHome query, which takes the riskSessionId and
 * subjectId variables. Scalar profile counters and recommendation fields are listed inline.
 * Quests, subjects and theme lessons reuse shared fragment selections, each applied when
 * __typename matches its possibleTypes. Every list is declared before the parent that references
 * it, because Kotlin initializes object properties in order.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.questSelections
import me.greenlight.learn.data.graphql.fragment.selections.subjectSelections
import me.greenlight.learn.data.graphql.fragment.selections.themeLessonsSelections
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Lesson
import me.greenlight.learn.data.graphql.type.LessonsHome
import me.greenlight.learn.data.graphql.type.Quest
import me.greenlight.learn.data.graphql.type.Subject
import me.greenlight.learn.data.graphql.type.ThemeLessons
import me.greenlight.learn.data.graphql.type.UserLearnProfile

object HomeQuerySelections {
  /**
   * All five profile counters are nullable Ints.
   */
  private val __userProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("xps", GraphQLInt.type).build(),
    CompiledField.Builder("coins", GraphQLInt.type).build(),
    CompiledField.Builder("health", GraphQLInt.type).build(),
    CompiledField.Builder("maxHealth", GraphQLInt.type).build(),
    CompiledField.Builder("healthRefreshHours", GraphQLInt.type).build()
  )

  /**
   * Each quest's fields come from the shared quest fragment, which applies only when __typename is
   * Quest.
   */
  private val __quests: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Quest",
      possibleTypes = listOf("Quest")
    ).selections(
      selections = questSelections.__root
    ).build()
  )

  /**
   * Only id and title are non-null. quests is Quest.type.notNull().list(): the list itself may be
   * null, but when present none of its entries are null.
   */
  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("heroImage", GraphQLString.type).build(),
    CompiledField.Builder("xps", GraphQLInt.type).build(),
    CompiledField.Builder("coins", GraphQLInt.type).build(),
    CompiledField.Builder("quests", Quest.type.notNull().list())
      .selections(__quests).build()
  )

  /**
   * Subject fields are delegated to the shared subject fragment, which is matched on __typename.
   */
  private val __subjects: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Subject",
      possibleTypes = listOf("Subject")
    ).selections(
      selections = subjectSelections.__root
    ).build()
  )

  /**
   * Only the id of the selected subject is read here, not the full subject fragment.
   */
  private val __selectedSubject: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Theme lesson fields come from the shared themeLessons fragment, applied when __typename is
   * ThemeLessons.
   */
  private val __themeLessons: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ThemeLessons",
      possibleTypes = listOf("ThemeLessons")
    ).selections(
      selections = themeLessonsSelections.__root
    ).build()
  )

  /**
   * recommendations and subjects are nullable lists that may hold null entries. themeLessons is a
   * nullable list whose entries are non-null.
   */
  private val __lessonsHome: List<CompiledSelection> = listOf(
    CompiledField.Builder("userProfile", UserLearnProfile.type)
      .selections(__userProfile).build(),
    CompiledField.Builder("recommendations", Lesson.type.list())
      .selections(__recommendations).build(),
    CompiledField.Builder("subjects", Subject.type.list())
      .selections(__subjects).build(),
    CompiledField.Builder("selectedSubject", Subject.type)
      .selections(__selectedSubject).build(),
    CompiledField.Builder("themeLessons", ThemeLessons.type.notNull().list())
      .selections(__themeLessons).build()
  )

  /**
   * lessonsHome is nullable, and both of its arguments come from operation variables of the same
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("lessonsHome", LessonsHome.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("riskSessionId", CompiledVariable("riskSessionId")).build(),
          CompiledArgument.Builder("subjectId", CompiledVariable("subjectId")).build()
        )
      )
      .selections(__lessonsHome).build()
  )
}
