package com.obvora.internal.data.model.feed.thread

/**
 * The thread the server created for a new conversation.
 */
data class PulsateCreateThread(val guid: String, val subject: String)
