package com.obvora.internal.data.model.session.inappnotification

/**
 * An in-app message the server sends back for an event or a session start.
 */
data class PulsateInAppNotification(
    val guid: String,
    val title: String,
    val message: String,
    val requiresAuthorization: Boolean
)
