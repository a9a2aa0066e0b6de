/*
 * Lists the fields read for a subject: a required id, a name that may be null, and a required
 * selector object. The selector's image and its four colours (selected and unselected background
 * and text) may each be null.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.SubjectSelector

/**
 * Selection tree for the subject fragment (on Subject): id, name and the selector colours.
 */
public object subjectSelections {
  /**
   * The selector's fields sit in this separate list and are attached through .selections(). That
   * way they are read inside the selector object rather than on the subject itself.
   */
  private val __selector: List<CompiledSelection> = listOf(
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("selectedBackgroundColor", GraphQLString.type).build(),
    CompiledField.Builder("selectedTextColor", GraphQLString.type).build(),
    CompiledField.Builder("unselectedBackgroundColor", GraphQLString.type).build(),
    CompiledField.Builder("unselectedTextColor", GraphQLString.type).build())

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("selector",
    SubjectSelector.type.notNull()).selections(__selector).build()
  )
}
