package com.obvora.external.pulsate.common

/**
 * The value is what the user data stores: "true" for SUBSCRIBE, "false" for UNSUBSCRIBE.
 */
enum class PulsatePrivacy(val value: String) {
    SUBSCRIBE("true"),
    UNSUBSCRIBE("false")
}
