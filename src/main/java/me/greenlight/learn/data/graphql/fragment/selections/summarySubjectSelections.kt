package me.greenlight.learn.data.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString

/**
 * Selection tree for the summarySubject fragment (on Subject): only id and name.
 */
public object summarySubjectSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id",
    GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build()
  )
}
