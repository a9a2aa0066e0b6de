/*
 * Maps the GraphQL ProfileState onto Kotlin constants; type and knownValues list only the three
 * server values, leaving out UNKNOWN__.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ProfileState(val rawValue: String) {
  CREATED("CREATED"),
  ACTIVATED("ACTIVATED"),
  DEACTIVATED("DEACTIVATED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProfileState", listOf("CREATED", "ACTIVATED", "DEACTIVATED"))

    fun knownValues(): Array<ProfileState> = arrayOf(
      CREATED,
      ACTIVATED,
      DEACTIVATED,
    )

    /**
     * Matches rawValue exactly and case-sensitively, so "activated" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): ProfileState {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
