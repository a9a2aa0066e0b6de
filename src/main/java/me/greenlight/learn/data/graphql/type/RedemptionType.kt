package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class RedemptionType(
  val rawValue: String,
) {
  CASH("CASH"),
  SKIN("SKIN"),
  GIFT_CARD("GIFT_CARD"),
  CLAIM_CODE("CLAIM_CODE"),
  /**
   * Auto generated constant for unknown values encountered by [safeValueOf]
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list omits UNKNOWN__, matching knownValues() rather than values().
     */
    val type: EnumType = EnumType(name = "RedemptionType", values = listOf("CASH", "SKIN",
        "GIFT_CARD", "CLAIM_CODE"))

    /**
     * Safely converts a raw String value into the corresponding enum value, falling back to
     * [UNKNOWN__] for values that are not known.
     */
    fun safeValueOf(rawValue: String): RedemptionType {
      for (enumValue in values()) {
        // Matching is exact and case-sensitive, so "cash" falls back to UNKNOWN__.
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      return UNKNOWN__
    }

    /**
     * Returns all known enum values, excluding [UNKNOWN__].
     */
    fun knownValues(): Array<RedemptionType> = values().filterNot { it == UNKNOWN__ }.toTypedArray()
  }
}
