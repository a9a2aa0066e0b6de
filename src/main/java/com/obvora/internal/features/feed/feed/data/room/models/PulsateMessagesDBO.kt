package com.obvora.internal.features.feed.feed.data.room.models

import androidx.room.Entity

/**
 * The cached messages (JSON) of one thread for one alias.
 */
@Entity(tableName = "messages", primaryKeys = ["guid", "alias"])
data class PulsateMessagesDBO(
    val guid: String,
    val alias: String,
    val messages: String
)
