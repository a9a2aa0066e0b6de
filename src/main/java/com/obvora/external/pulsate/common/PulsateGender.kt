/*
 * Gender passed to updateGender; each constant's value is its lowercase string form.
 */
package com.obvora.external.pulsate.common

enum class PulsateGender(val value: String) {
    MALE("male"),
    FEMALE("female")
}
