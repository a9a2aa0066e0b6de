package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the wire string; UNKNOWN__ covers issuer values added later.
 */
enum class IssuerType(val rawValue: String) {
    GL("GL"),
    US("US"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only GL and US are schema values; UNKNOWN__ stays client-only.
         */
        val type: EnumType = EnumType("IssuerType", listOf("GL", "US"))

        fun knownValues(): Array<IssuerType> = arrayOf(GL, US)

        // Falls back to UNKNOWN__ for values the schema doesn't know
        fun safeValueOf(rawValue: String): IssuerType  = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
