/*
 * Describes the SetSelectedSkinMutation GraphQL mutation for the Apollo runtime, with a required
 * SetSelectedSkinInput. serializeVariables writes the input, and document() or id() names the
 * operation. adapter() parses the reply into Data, then SetSelectedSkin, then UserLearnProfile,
 * which holds the profile's id and its selected skin.
 */
package me.greenlight.learn.data.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.SetSelectedSkinMutation_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.SetSelectedSkinMutation_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.SetSelectedSkinMutationSelections
import me.greenlight.learn.data.graphql.type.SetSelectedSkinInput

@StabilityInferred(parameters = 0)
data class SetSelectedSkinMutation(
    val input: SetSelectedSkinInput,
) : Mutation<SetSelectedSkinMutation.Data> {

    /**
     * setSelectedSkin is non-nullable, unlike the query's rewardRedemptions, so the parsed Data
     * always holds a SetSelectedSkin.
     */
    data class Data(
        val setSelectedSkin: SetSelectedSkin,
    ) : Mutation.Data

    data class SetSelectedSkin(
        val userLearnProfile: UserLearnProfile,
    )

    /**
     * selectedSkin is nullable, so a profile with no skin chosen comes back as null, while id is
     * always present.
     */
    data class UserLearnProfile(
        val id: String,
        val selectedSkin: String?,
    )

    override fun adapter(): Adapter<Data> =
        SetSelectedSkinMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", me.greenlight.learn.data.graphql.type.Mutation.type)
            .selections(SetSelectedSkinMutationSelections.__root)
            .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * The document declares $input as non-null (SetSelectedSkinInput!), so input has no Optional
     * wrapper and is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        SetSelectedSkinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        const val OPERATION_ID = "60e87d48d4c6e3e60e21e5ef86d3c1fb49ad7f7d45e70672b3e81e21fe5a7c5c"
        const val OPERATION_NAME = "SetSelectedSkinMutation"
        // The selection asks only for id and selectedSkin, so adding a field to UserLearnProfile
        // means changing this text and the generated adapters together.
        val OPERATION_DOCUMENT: String
            get() = "mutation SetSelectedSkinMutation(\$input: SetSelectedSkinInput!) { setSelectedSkin(input: \$input) { userLearnProfile { id selectedSkin } } }"
    }
}
