/*
 * Parses and writes the response of ClaimLearnProfileMutation, whose Data holds one required
 * claimLearnProfile, which in turn holds one required claimedProfile with an optional coins count.
 * Each fromJson loops over selectName against RESPONSE_NAMES until a result outside the list, then
 * builds its model; toJson writes the same keys in the same order. None of these adapters rewinds
 * the reader, so each nested object is wrapped with plain obj().
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import me.greenlight.learn.data.graphql.ClaimLearnProfileMutation

object ClaimLearnProfileMutation_ResponseAdapter {
  object ClaimedProfile : Adapter<ClaimLearnProfileMutation.ClaimedProfile> {
    val RESPONSE_NAMES: List<String> = listOf("coins")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): ClaimLearnProfileMutation.ClaimedProfile {
      // coins ends up null both when the key is absent and when its value is a JSON null.
      var coins: Int? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ClaimLearnProfileMutation.ClaimedProfile(
        coins = coins
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimLearnProfileMutation.ClaimedProfile
    ) {
      writer.name("coins")
      // NullableIntAdapter writes a JSON null when coins is null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
    }
  }

  object ClaimLearnProfile : Adapter<ClaimLearnProfileMutation.ClaimLearnProfile> {
    val RESPONSE_NAMES: List<String> = listOf("claimedProfile")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): ClaimLearnProfileMutation.ClaimLearnProfile {
      var claimedProfile: ClaimLearnProfileMutation.ClaimedProfile? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike coins, this value is not wrapped in nullable(), so the model treats
          // claimedProfile as required.
          0 -> claimedProfile = ClaimedProfile.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // !! throws NullPointerException if the claimedProfile key was never matched.
      return ClaimLearnProfileMutation.ClaimLearnProfile(
        claimedProfile = claimedProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimLearnProfileMutation.ClaimLearnProfile
    ) {
      writer.name("claimedProfile")
      ClaimedProfile.obj().toJson(writer, customScalarAdapters, value.claimedProfile)
    }
  }

  object Data : Adapter<ClaimLearnProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("claimLearnProfile")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): ClaimLearnProfileMutation.Data {
      var claimLearnProfile: ClaimLearnProfileMutation.ClaimLearnProfile? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimLearnProfile = ClaimLearnProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The same rule holds one level up: a response without claimLearnProfile cannot produce a
      // Data object.
      return ClaimLearnProfileMutation.Data(
        claimLearnProfile = claimLearnProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimLearnProfileMutation.Data
    ) {
      writer.name("claimLearnProfile")
      ClaimLearnProfile.obj().toJson(writer, customScalarAdapters, value.claimLearnProfile)
    }
  }
}
