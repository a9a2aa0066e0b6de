/*
 * Holds one coordinate pair, with latitude and longitude kept as strings.
 */
package me.greenlight.platform.core.data.safety

data class Location(
    val lat: String,
    val long: String,
)
