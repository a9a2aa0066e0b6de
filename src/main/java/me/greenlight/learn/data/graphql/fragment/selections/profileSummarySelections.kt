/*
 * Selects a profile summary: a required id and state, plus a nullable level and completed lesson
 * count, so readers must handle both numbers being absent.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.ProfileState

public object profileSummarySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("state",
    ProfileState.type.notNull()).build(),
    CompiledField.Builder("level", GraphQLInt.type).build(),
    CompiledField.Builder("completedLessonCount", GraphQLInt.type).build()
  )
}
