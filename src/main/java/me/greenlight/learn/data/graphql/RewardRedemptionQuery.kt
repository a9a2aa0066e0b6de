/*
 * Describes the RewardRedemption GraphQL query for the Apollo runtime, with one optional profileId
 * variable. The runtime writes variables through serializeVariables, sends the text from
 * document() or the identifier from id(), and parses the reply through adapter(). The reply
 * becomes Data, then RewardRedemptions, then a list of Item, and each Item carries one
 * RewardRedemptionGroup fragment. rootField() pairs the selection tree with the schema's Query
 * type.
 */
package me.greenlight.learn.data.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.RewardRedemptionQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.RewardRedemptionQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup
import me.greenlight.learn.data.graphql.selections.RewardRedemptionQuerySelections

/**
 * Fetches reward redemption history grouped by category.
 */
@StabilityInferred(parameters = 0)
data class RewardRedemptionQuery(
    val profileId: Optional<String?> = Optional.Absent,
) : Query<RewardRedemptionQuery.Data> {

    /**
     * rewardRedemptions is nullable, so a reply whose field is null still parses, and callers must
     * handle null.
     */
    data class Data(
        val rewardRedemptions: RewardRedemptions?,
    ) : Query.Data

    data class RewardRedemptions(
        val items: List<Item>,
    )

    /**
     * __typename is kept because the document asks for it next to the fragment spread; the
     * fragment's fields go into rewardRedemptionGroup.
     */
    data class Item(
        val __typename: String,
        val rewardRedemptionGroup: RewardRedemptionGroup,
    )

    override fun adapter(): Adapter<Data> = RewardRedemptionQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", me.greenlight.learn.data.graphql.type.Query.type)
            .selections(RewardRedemptionQuerySelections.__root)
            .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * With the default Optional.Absent, profileId is left out of the variables JSON instead of
     * being sent as null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = RewardRedemptionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        const val OPERATION_ID = "f972aeea77d6cf5ad4dc085cfdfa4fece46652ce073dc9f7119b5f6583bbe392"
        const val OPERATION_NAME = "RewardRedemption"
        // The getter rebuilds the string on each access. The string also defines the reward and
        // rewardRedemptionGroup fragments, because the query spreads them and the server needs
        // every definition in the same text.
        val OPERATION_DOCUMENT: String
            get() = "query RewardRedemption(\$profileId: ID) { rewardRedemptions(profileId: \$profileId) { items { __typename ...rewardRedemptionGroup } } }  fragment reward on Reward { redemptionRequestId image thumbnail title description category method type createdAt }  fragment rewardRedemptionGroup on RewardRedemptionGroup { category rewards { __typename ...reward } }"
    }
}
