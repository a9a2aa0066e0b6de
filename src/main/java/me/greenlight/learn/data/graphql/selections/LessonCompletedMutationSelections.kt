/*
 * Describes the response shape of the recordLessonCompleted mutation, which takes the input
 * variable. It reads the lesson result figures and any reward redemption ids. The payload and its
 * results are non-null, so a successful response always carries them.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.CompletedLesson
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedPayload
import me.greenlight.learn.data.graphql.type.Reward

object LessonCompletedMutationSelections {
  /**
   * Every result figure is non-null, so all six are present whenever results is present.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder("successRatio", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("healthDemerit", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("earnedXps", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("earnedCoins", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("stars", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("newHighScore", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * redemptionRequestId is typed as a String here, so values read through this mutation are
   * handled as String.
   */
  private val __rewards: List<CompiledSelection> = listOf(
    CompiledField.Builder("redemptionRequestId", GraphQLString.type.notNull()).build()
  )

  /**
   * rewards is a nullable list whose entries are non-null: the list may be missing, but a present
   * list holds no null rewards.
   */
  private val __recordLessonCompleted: List<CompiledSelection> = listOf(
    CompiledField.Builder("results", CompletedLesson.type.notNull())
      .selections(__results).build(),
    CompiledField.Builder("rewards", Reward.type.notNull().list())
      .selections(__rewards).build()
  )

  /**
   * Declared last because it refers to __recordLessonCompleted, and object properties initialize
   * top to bottom.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("recordLessonCompleted", RecordLessonCompletedPayload.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      )
      .selections(__recordLessonCompleted).build()
  )
}
