/*
 * Selects the two required strings, value and text, of a segment item; lessonSelections reuses
 * this root wherever a LessonSegmentItem appears.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLString

public object itemSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("value",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text",
    GraphQLString.type.notNull()).build()
  )
}
