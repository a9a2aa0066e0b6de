/*
 * Maps the GraphQL LandingScreenEnum onto Kotlin constants, with UNKNOWN__ standing in for server
 * values this client does not list.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class LandingScreenEnum(val rawValue: String) {
  SPLASH("SPLASH"),
  NONE("NONE"),
  SPLASH_SOUND("SPLASH_SOUND"),
  SPLASH_ALT_VIDEO("SPLASH_ALT_VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LandingScreenEnum", listOf("SPLASH", "NONE", "SPLASH_SOUND",
        "SPLASH_ALT_VIDEO"))

    fun knownValues(): Array<LandingScreenEnum> = arrayOf(
      SPLASH,
      NONE,
      SPLASH_SOUND,
      SPLASH_ALT_VIDEO,
    )

    /**
     * Scans every constant by rawValue, UNKNOWN__ included; an unmatched string such as "SPLASH_X"
     * yields UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): LandingScreenEnum {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
