/*
 * Lists the fields read for a lesson task. The lesson id and the criteria description are
 * required; the name and the minimum star count may be null.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLInt
import me.greenlight.learn.data.graphql.type.GraphQLString

/**
 * Selection tree for the task fragment (on LessonTask). questSelections nests it under nextTask.
 */
public object taskSelections {
  /**
   * Every field here is a scalar, so none needs nested selections and each is built without
   * .selections().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("lessonId",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("criteriaDescription",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("minStars", GraphQLInt.type).build()
  )
}
