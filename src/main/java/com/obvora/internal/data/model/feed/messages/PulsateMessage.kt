/*
 * Non-null message values; the DTO mapping fills missing fields with empty strings or false.
 */
package com.obvora.internal.data.model.feed.messages

data class PulsateMessage(
    val guid: String,
    val content: String,
    val fromUser: Boolean,
    val createdAt: String
)
