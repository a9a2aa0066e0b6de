/*
 * Writes the variables of a RewardRedemptionQuery as JSON for sending; reading variables back is
 * not supported, so fromJson always throws.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import me.greenlight.learn.data.graphql.RewardRedemptionQuery

@StabilityInferred(parameters = 0)
object RewardRedemptionQuery_VariablesAdapter : Adapter<RewardRedemptionQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardRedemptionQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardRedemptionQuery) {
        // An Absent profileId leaves the key out entirely, while Present(null) writes "profileId":
        // null, so the two cases produce different JSON.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
    }
}
