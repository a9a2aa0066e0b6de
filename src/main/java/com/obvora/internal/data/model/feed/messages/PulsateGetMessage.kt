package com.obvora.internal.data.model.feed.messages

/**
 * The messages of one thread, oldest first.
 */
data class PulsateGetMessage(val guid: String, val messages: List<PulsateMessage>)
