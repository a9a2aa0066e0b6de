/*
 * Describes, as nested Apollo compiled selections, what the subject-selection query requests: the
 * subjectLessons field, with the operation variable id bound to its subjectId argument, whose
 * items take their fields from the shared ThemeLessons fragment selections. The private list is
 * declared above __root because object properties initialize top to bottom, and __root reads it
 * while being built.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.themeLessonsSelections
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.ThemeLessons

object OnSubjectSelectedQuerySelections {
  /**
   * __typename is selected next to the fragment so each returned item carries the concrete type
   * that the ThemeLessons type condition is matched against.
   */
  private val __subjectLessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ThemeLessons",
      possibleTypes = listOf("ThemeLessons")
    ).selections(themeLessonsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subjectLessons",
      type = ThemeLessons.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder("subjectId", CompiledVariable("id")).build()
    )).selections(__subjectLessons).build()
  )
}
