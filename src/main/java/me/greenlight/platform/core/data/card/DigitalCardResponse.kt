/*
 * Holds one URL; with no annotation, Gson matches the "url" key by name.
 */
package me.greenlight.platform.core.data.card

data class DigitalCardResponse(
    val url: String
)
