/*
 * Parses and writes a reward redemption group, which is a nullable category plus a list of
 * rewards. Each reward entry is read twice from one JSON object. The first pass takes its
 * __typename, and after a rewind the Reward fragment adapter reads the remaining fields, which is
 * why the list elements are buffered. Writing mirrors this by putting __typename and the fragment
 * fields into the same flat object.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object RewardRedemptionGroupImpl_ResponseAdapter {

    @StabilityInferred(parameters = 0)
    object RewardRedemptionGroup : Adapter<me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup> {
        val RESPONSE_NAMES: List<String> = listOf("category", "rewards")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup {
          var _category: String? = null
          var _rewards: List<me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup.Reward>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) wraps each element in begin and end object calls and buffers it, which
              // lets the element adapter rewind; list() applies that to every array item.
              1 -> _rewards = Reward.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // rewards is asserted non-null, so a group without that key throws, whereas a missing
          // category just stays null.
          return me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup(
            category = _category,
            rewards = _rewards!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup) {
          writer.name("category")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

          writer.name("rewards")
          Reward.obj(true).list().toJson(writer, customScalarAdapters, value.rewards)
        }
    }

    @StabilityInferred(parameters = 0)
    object Reward : Adapter<me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup.Reward> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup.Reward {
          var __typename: String? = null

          // Only __typename is picked out here; the other keys are skipped in this first pass and
          // left for the fragment adapter.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment fields are read from the same object again
          reader.rewind()
          // The fragment adapter ignores __typename, because that name is not in its list, and
          // reads the fields it needs from the start of the object.
          val reward = RewardImpl_ResponseAdapter.Reward.fromJson(reader, customScalarAdapters)
          return me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup.Reward(
            __typename = __typename!!,
            reward = reward
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.RewardRedemptionGroup.Reward) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // No new object is opened, so the fragment's fields are written beside __typename,
          // giving the flat shape that fromJson reads.
          RewardImpl_ResponseAdapter.Reward.toJson(writer, customScalarAdapters, value.reward)
        }
    }
}
