/*
 * Defines a GraphQL mutation for the Apollo runtime that sends a ClaimLearnProfileInput and reads
 * back the coin count of the claimed profile. To execute it, the runtime writes the input through
 * the generated variables adapter in serializeVariables and sends the document with its id and
 * name. It then parses the response with the adapter from adapter() into the nested Data,
 * ClaimLearnProfile and ClaimedProfile classes. rootField describes the same selection set, rooted
 * at the schema's Mutation type.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.ClaimLearnProfileMutation_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.ClaimLearnProfileMutation_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.ClaimLearnProfileMutationSelections
import me.greenlight.learn.data.graphql.type.ClaimLearnProfileInput
import me.greenlight.learn.data.graphql.type.Mutation

data class ClaimLearnProfileMutation(
  val input: ClaimLearnProfileInput
) : com.apollographql.apollo3.api.Mutation<ClaimLearnProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClaimLearnProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter builds Data from the JSON object, so its field order and nesting must
   * match the classes below.
   */
  override fun adapter(): Adapter<Data> = ClaimLearnProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      Mutation.type
    )
      .selections(ClaimLearnProfileMutationSelections.__root)
      .build()
  }

  data class Data(
    val claimLearnProfile: ClaimLearnProfile
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * coins is nullable, so a successful claim can still carry no coin count and callers must handle
   * null.
   */
  data class ClaimedProfile(
    val coins: Int?
  )

  data class ClaimLearnProfile(
    val claimedProfile: ClaimedProfile
  )

  companion object {
    const val OPERATION_ID: String =
        "df9bd0af413fd211857b5113afdeb928cd2e1bbcedee8a77655d4bc0e5535dfc"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not read $input as a string template; the
     * text must stay in step with the selections and adapters.
     */
    val OPERATION_DOCUMENT: String = "mutation ClaimLearnProfileMutation(${'$'}input: ClaimLearnProfileInput!) { claimLearnProfile(input: ${'$'}input) { claimedProfile { coins } } }"

    const val OPERATION_NAME: String = "ClaimLearnProfileMutation"
  }
}
