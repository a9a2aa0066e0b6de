/*
 * Describes a GraphQL mutation that passes a RedemptionRequestInput as the $input variable to
 * requestRedemption and reads back the id and coins of the user learn profile. Apollo sends it
 * through name(), id() and document() and writes the input through serializeVariables. It parses
 * the reply into Data through adapter(). Because this is a data class, two mutations are equal
 * when their inputs are equal.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.RedemptionRequestMutation_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.RedemptionRequestMutation_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.RedemptionRequestMutationSelections
import me.greenlight.learn.data.graphql.type.Mutation
import me.greenlight.learn.data.graphql.type.RedemptionRequestInput

data class RedemptionRequestMutation(
  val input: RedemptionRequestInput
) : com.apollographql.apollo3.api.Mutation<RedemptionRequestMutation.Data> {
  override fun adapter(): Adapter<Data> = RedemptionRequestMutation_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID = "790b79684667d1118969d2eb486911e4c2904844208dececd5d5e31744183c55"
    const val OPERATION_NAME = "RedemptionRequestMutation"

    // The document declares $input as a non-null RedemptionRequestInput, so a value must always be
    // sent. The backslash stops Kotlin from treating $input as a string template.
    val OPERATION_DOCUMENT: String
      get() = "mutation RedemptionRequestMutation(\$input: RedemptionRequestInput!) { requestRedemption(input: \$input) { userLearnProfile { id coins } } }"
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Hands this mutation to the variables adapter, which writes its input into the variables
    // JSON.
    RedemptionRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
    .selections(RedemptionRequestMutationSelections.__root)
    .build()

  data class Data(
    val requestRedemption: RequestRedemption
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class RequestRedemption(
    val userLearnProfile: UserLearnProfile
  )

  /**
   * Only coins is nullable, while the profile and its id are not, so callers must handle a missing
   * coin count.
   */
  data class UserLearnProfile(
    val id: String,
    val coins: Int?
  )
}
