/*
 * Defines a GraphQL query that takes a profile ID and returns whether that profile is eligible to
 * claim, along with its XP, coins, level and progress toward the next level. The Apollo runtime
 * serializes profileId through the generated variables adapter and sends the document, id and
 * name. It then parses the reply with the response adapter into Data and EvalProfileClaim, while
 * rootField exposes the matching selection set rooted at the Query type.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.EvalProfileClaimQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.EvalProfileClaimQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.EvalProfileClaimQuerySelections
import me.greenlight.learn.data.graphql.type.Query

data class EvalProfileClaimQuery(
  val profileId: String
) : com.apollographql.apollo3.api.Query<EvalProfileClaimQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EvalProfileClaimQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EvalProfileClaimQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      Query.type
    )
      .selections(EvalProfileClaimQuerySelections.__root)
      .build()
  }

  /**
   * evalProfileClaim is nullable, so callers must check it before reading the eligibility flag or
   * any other field.
   */
  data class Data(
    val evalProfileClaim: EvalProfileClaim?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Only profileEligibleForClaim is non-null; each numeric field may be null on its own,
   * independently of the others.
   */
  data class EvalProfileClaim(
    val profileEligibleForClaim: Boolean,
    val profileXps: Int?,
    val profileCoins: Int?,
    val level: Int?,
    val xpsToNextLevel: Int?,
    val progressToNextLevel: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "f3c1fc5599566ed8042c98626a7780311fb009d1b85748ac14e364d799074c51"

    /**
     * ${'$'} emits a literal dollar sign so $profileId is not treated as a Kotlin template, and
     * the ID! type means profileId is always sent.
     */
    val OPERATION_DOCUMENT: String = "query EvalProfileClaim(${'$'}profileId: ID!) { evalProfileClaim(profileId: ${'$'}profileId) { profileEligibleForClaim profileXps profileCoins level xpsToNextLevel progressToNextLevel } }"

    const val OPERATION_NAME: String = "EvalProfileClaim"
  }
}
