/*
 * Maps the AwardType schema enum to Kotlin, keeping each constant's wire string in rawValue.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AwardType(val rawValue: String) {
    BADGE("BADGE"),
    CERT("CERT"),
    SKIN("SKIN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is left out of the schema list and knownValues, since it only stands for
         * unrecognized strings.
         */
        val type: EnumType = EnumType("AwardType", listOf("BADGE", "CERT", "SKIN"))

        fun knownValues(): Array<AwardType> = arrayOf(BADGE, CERT, SKIN)

        // Falls back to UNKNOWN__ for values the schema doesn't know
        fun safeValueOf(rawValue: String): AwardType  = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
