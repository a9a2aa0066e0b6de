package com.obvora.internal.data.model.location

/**
 * A beacon region the server asks the SDK to watch, identified by its three ids.
 */
data class PulsateBeacon(
    val guid: String,
    val name: String,
    val id1: String,
    val id2: String,
    val id3: String
)
