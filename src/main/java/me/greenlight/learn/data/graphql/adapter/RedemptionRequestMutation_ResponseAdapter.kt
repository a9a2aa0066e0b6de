/*
 * Converts the JSON response of the redemption mutation to and from nested Kotlin objects along
 * the path Data, then RequestRedemption, then UserLearnProfile. Each adapter's fromJson reads
 * fields by their index in RESPONSE_NAMES and hands nested objects to the next adapter through
 * obj(). It then builds its object, asserting required fields with !!. toJson writes the same
 * fields in the same order, and only coins may be null.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.RedemptionRequestMutation

object RedemptionRequestMutation_ResponseAdapter {
  object Data : Adapter<RedemptionRequestMutation.Data> {
    /**
     * The position in this list is the index selectName returns, so 0 means requestRedemption.
     */
    val RESPONSE_NAMES: List<String> = listOf("requestRedemption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedemptionRequestMutation.Data {
      var requestRedemption: RedemptionRequestMutation.RequestRedemption? = null

      while (true) {
        // The loop ends on any result other than a listed index, such as the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestRedemption = RequestRedemption.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if requestRedemption never appeared in the object.
      return RedemptionRequestMutation.Data(
        requestRedemption = requestRedemption!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedemptionRequestMutation.Data) {
      writer.name("requestRedemption")
      // obj() wraps the nested adapter so its fields are written inside their own JSON object.
      RequestRedemption.obj().toJson(writer, customScalarAdapters,
          value.requestRedemption)
    }
  }

  object RequestRedemption : Adapter<RedemptionRequestMutation.RequestRedemption> {
    val RESPONSE_NAMES: List<String> = listOf("userLearnProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedemptionRequestMutation.RequestRedemption {
      var userLearnProfile: RedemptionRequestMutation.UserLearnProfile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userLearnProfile = UserLearnProfile.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Fails with NullPointerException when userLearnProfile was absent.
      return RedemptionRequestMutation.RequestRedemption(
        userLearnProfile = userLearnProfile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedemptionRequestMutation.RequestRedemption) {
      writer.name("userLearnProfile")
      UserLearnProfile.obj().toJson(writer, customScalarAdapters,
          value.userLearnProfile)
    }
  }

  object UserLearnProfile : Adapter<RedemptionRequestMutation.UserLearnProfile> {
    /**
     * For {"id":"a","coins":5}, selectName yields 0 and then 1, giving id "a" and coins 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "coins")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedemptionRequestMutation.UserLearnProfile {
      var id: String? = null
      var coins: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or an absent coins leaves coins null without failing, unlike id.
          1 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is asserted, so {"id":"a"} builds a profile with coins null.
      return RedemptionRequestMutation.UserLearnProfile(
        id = id!!,
        coins = coins
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedemptionRequestMutation.UserLearnProfile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("coins")
      // A null coins is written as JSON null rather than omitted.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
    }
  }
}
