/*
 * Converts the JSON response of RewardRedemptionQuery into its Kotlin model and back, with one
 * adapter object per level of nesting. Data reads the optional rewardRedemptions object,
 * RewardRedemptions reads its required items list, and each Item reads its __typename and then
 * hands the same JSON object to the RewardRedemptionGroup fragment adapter. Reading an Item
 * depends on the list using buffered object adapters, because Item rewinds the reader to parse the
 * same object a second time.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.RewardRedemptionQuery
import me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroupImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object RewardRedemptionQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    object RewardRedemptions : Adapter<RewardRedemptionQuery.RewardRedemptions> {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches below must match it; here "items" is 0.
         */
        val RESPONSE_NAMES = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardRedemptionQuery.RewardRedemptions {
            var items: List<RewardRedemptionQuery.Item>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers every list element so that Item.fromJson can rewind inside
                    // it; a null list or null element is not accepted at this level.
                    0 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "items" never appeared, the !! throws a NullPointerException instead of building
            // a model with no list.
            return RewardRedemptionQuery.RewardRedemptions(items = items!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardRedemptionQuery.RewardRedemptions) {
            writer.name("items")
            Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    @StabilityInferred(parameters = 0)
    object Item : Adapter<RewardRedemptionQuery.Item> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardRedemptionQuery.Item {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After the first pass has taken __typename, rewinding returns to the start of this
            // buffered object so the fragment adapter sees every field, including the ones the
            // loop passed over.
            reader.rewind()
            val rewardRedemptionGroup_1 = RewardRedemptionGroupImpl_ResponseAdapter.RewardRedemptionGroup.fromJson(reader, customScalarAdapters)
            return RewardRedemptionQuery.Item(
                __typename = __typename!!,
                rewardRedemptionGroup = rewardRedemptionGroup_1
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardRedemptionQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its own fields into the same JSON object, right after
            // __typename, so no extra object is opened here.
            RewardRedemptionGroupImpl_ResponseAdapter.RewardRedemptionGroup.toJson(writer, customScalarAdapters, value.rewardRedemptionGroup)
        }
    }

    @StabilityInferred(parameters = 0)
    object Data : Adapter<RewardRedemptionQuery.Data> {
        val RESPONSE_NAMES = listOf("rewardRedemptions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardRedemptionQuery.Data {
            var rewardRedemptions: RewardRedemptionQuery.RewardRedemptions? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null for rewardRedemptions is accepted and stays null, unlike the
                    // required items list one level down.
                    0 -> rewardRedemptions = RewardRedemptions.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RewardRedemptionQuery.Data(rewardRedemptions = rewardRedemptions)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardRedemptionQuery.Data) {
            writer.name("rewardRedemptions")
            RewardRedemptions.obj().nullable().toJson(writer, customScalarAdapters, value.rewardRedemptions)
        }
    }
}
