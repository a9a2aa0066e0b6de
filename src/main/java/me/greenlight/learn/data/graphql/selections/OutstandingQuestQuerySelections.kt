/*
 * Describes what the outstanding-quests query requests: a single argument-free outstandingQuests
 * field whose items take their fields from the shared Quest fragment selections.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.questSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.Quest

object OutstandingQuestQuerySelections {
  /**
   * Each item selects __typename so its concrete type can be checked against the Quest type
   * condition before the fragment's fields apply.
   */
  private val __outstandingQuests: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Quest",
      possibleTypes = listOf("Quest")
    ).selections(questSelections.__root).build()
  )

  /**
   * Quest.type.notNull().list() is [Quest!], so the list itself may be null but no entry in it may
   * be.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "outstandingQuests",
      type = Quest.type.notNull().list()
    ).selections(__outstandingQuests).build()
  )
}
