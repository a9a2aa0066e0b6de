/*
 * Defines an Apollo GraphQL mutation that records a completed lesson and reads back its results
 * and optional rewards. The operation holds one input object, which the variables adapter writes
 * out. The response adapter parses the reply into the nested Data, RecordLessonCompleted, Results
 * and Reward classes. id(), document() and name() return fixed companion constants.
 */
package me.greenlight.learn.data.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import me.greenlight.learn.data.graphql.adapter.LessonCompletedMutation_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.LessonCompletedMutation_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.LessonCompletedMutationSelections
import me.greenlight.learn.data.graphql.type.Mutation
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedInput

@StabilityInferred(parameters = 0)
public data class LessonCompletedMutation(
  public val input: RecordLessonCompletedInput,
) : com.apollographql.apollo3.api.Mutation<LessonCompletedMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LessonCompletedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object, and the fields it reads
   * must match the selections in OPERATION_DOCUMENT.
   */
  public override fun adapter(): Adapter<Data> = LessonCompletedMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the expected response as a field named "data" of the Mutation type, with the
   * generated selections beneath it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type,
  )
  .selections(selections = LessonCompletedMutationSelections.__root)
  .build()

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val recordLessonCompleted: RecordLessonCompleted,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * results is required, but rewards is nullable, so a missing or null list reaches callers as
   * null rather than as an empty list.
   */
  @StabilityInferred(parameters = 0)
  public data class RecordLessonCompleted(
    public val results: Results,
    public val rewards: List<Reward>?,
  )

  @StabilityInferred(parameters = 0)
  public data class Results(
    public val successRatio: Double,
    public val healthDemerit: Int,
    public val earnedXps: Int,
    public val earnedCoins: Int,
    public val stars: Int,
    public val newHighScore: Boolean,
  )

  @StabilityInferred(parameters = 0)
  public data class Reward(
    public val redemptionRequestId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f7a265b47ff6c4601ac1a85ab42b1ed741e9544d9b1245fb96c5001d2e3f9184"

    /**
     * The getter rebuilds the string on each access, and ${'$'} emits a literal dollar sign so
     * that Kotlin does not read $input as a template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation LessonCompleted(${'$'}input: RecordLessonCompletedInput!) { recordLessonCompleted(input: ${'$'}input) { results { successRatio healthDemerit earnedXps earnedCoins stars newHighScore } rewards { redemptionRequestId } } }"

    public const val OPERATION_NAME: String = "LessonCompleted"
  }
}
