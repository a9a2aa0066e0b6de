/*
 * Converts the evalProfileClaim query result between JSON and its Kotlin classes, in both
 * directions. Data reads the top-level key and passes its object to EvalProfileClaim, which fills
 * six fields from the nested object. Each fromJson matches keys through RESPONSE_NAMES, so the
 * list positions and the when branches must stay in step. Each toJson writes the same keys in that
 * list's order.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.EvalProfileClaimQuery

public object EvalProfileClaimQuery_ResponseAdapter {
  public object EvalProfileClaim : Adapter<EvalProfileClaimQuery.EvalProfileClaim> {
    /**
     * selectName returns a key's index in this list. For the keys "level" then "profileXps" it
     * yields 3 then 1, so reordering entries without renumbering the branches would send values to
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("profileEligibleForClaim", "profileXps",
        "profileCoins", "level", "xpsToNextLevel", "progressToNextLevel")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EvalProfileClaimQuery.EvalProfileClaim {
      // Every field starts null, so a key missing from the response leaves its field null.
      var profileEligibleForClaim: Boolean? = null
      var profileXps: Int? = null
      var profileCoins: Int? = null
      var level: Int? = null
      var xpsToNextLevel: Int? = null
      var progressToNextLevel: Double? = null
      // Keys may arrive in any order, and each one is matched and read. Any result outside 0..5
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only this field uses a non-nullable adapter, which matches the non-null constructor
          // argument below.
          0 -> profileEligibleForClaim = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> profileXps = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileCoins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> xpsToNextLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> progressToNextLevel = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when profileEligibleForClaim never appeared, while
      // the other five fields may stay null.
      return EvalProfileClaimQuery.EvalProfileClaim(
          profileEligibleForClaim = profileEligibleForClaim!!,
          profileXps = profileXps,
          profileCoins = profileCoins,
          level = level,
          xpsToNextLevel = xpsToNextLevel,
          progressToNextLevel = progressToNextLevel
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EvalProfileClaimQuery.EvalProfileClaim
    ) {
      // Nullable adapters write a JSON null for a missing value, so all six keys are always
      // emitted.
      writer.name("profileEligibleForClaim")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.profileEligibleForClaim)
      writer.name("profileXps")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profileXps)
      writer.name("profileCoins")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profileCoins)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("xpsToNextLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.xpsToNextLevel)
      writer.name("progressToNextLevel")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.progressToNextLevel)
    }
  }

  public object Data : Adapter<EvalProfileClaimQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("evalProfileClaim")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EvalProfileClaimQuery.Data {
      var evalProfileClaim: EvalProfileClaimQuery.EvalProfileClaim? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null yield a null claim. obj() reads a present value as a
          // nested object through EvalProfileClaim.
          0 -> evalProfileClaim = EvalProfileClaim.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EvalProfileClaimQuery.Data(
          evalProfileClaim = evalProfileClaim
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EvalProfileClaimQuery.Data
    ) {
      writer.name("evalProfileClaim")
      EvalProfileClaim.obj().nullable().toJson(writer,
          customScalarAdapters, value.evalProfileClaim)
    }
  }
}
