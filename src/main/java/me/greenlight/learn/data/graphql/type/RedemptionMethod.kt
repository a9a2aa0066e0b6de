/*
 * Maps the GraphQL RedemptionMethod onto Kotlin constants, where UNKNOWN__ covers any value
 * outside the three listed in type and knownValues.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class RedemptionMethod(val rawValue: String) {
  COIN_EXCHANGE("COIN_EXCHANGE"),
  QUEST_COMPLETION("QUEST_COMPLETION"),
  REFERRAL_COMPLETION("REFERRAL_COMPLETION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RedemptionMethod", listOf("COIN_EXCHANGE",
        "QUEST_COMPLETION", "REFERRAL_COMPLETION"))

    fun knownValues(): Array<RedemptionMethod> = arrayOf(
      COIN_EXCHANGE,
      QUEST_COMPLETION,
      REFERRAL_COMPLETION,
    )

    /**
     * Returns the first constant whose rawValue equals the input; any unlisted string, such as a
     * newer server value, returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RedemptionMethod {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
