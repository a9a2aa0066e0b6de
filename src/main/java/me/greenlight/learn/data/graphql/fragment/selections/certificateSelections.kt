/*
 * Lists the fields selected for a certificate as Apollo compiled selections: a required id, award
 * type, name and description, plus optional screen texts, images, share text and term details.
 * questSelections reaches this root through its Certificate fragment.
 */
package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.AwardType
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString

public object certificateSelections {
  /**
   * screenInstructions is a nullable list of non-null strings, so the list may be missing but
   * never holds a null entry. Every other optional field here is a plain nullable string.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("awardType",
    AwardType.type.notNull()).build(),
    CompiledField.Builder("name",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description",
    GraphQLString.type.notNull()).build(),
    CompiledField.Builder("screenTitle", GraphQLString.type).build(),
    CompiledField.Builder("screenInstructions",
    GraphQLString.type.notNull().list()).build(),
    CompiledField.Builder("screenTerms", GraphQLString.type).build(),
    CompiledField.Builder("screenCTA", GraphQLString.type).build(),
    CompiledField.Builder("shareText", GraphQLString.type).build(),
    CompiledField.Builder("thumbnail", GraphQLString.type).build(),
    CompiledField.Builder("imageUrl", GraphQLString.type).build(),
    CompiledField.Builder("screenTerms", GraphQLString.type).build(),
    CompiledField.Builder("screenTermsHighlightedText", GraphQLString.type).build(),
    CompiledField.Builder("screenTermsLink", GraphQLString.type).build()
  )
}
