/*
 * Nullable thread messages as read from JSON; the list elements are mapped one by one.
 */
package com.obvora.internal.data.network.dto.response.inbox

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage

data class PulsateGetMessageDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("messages") val messages: List<PulsateMessageDTO>?
) {
    /**
     * A missing guid becomes "" and a missing messages list becomes an empty list; the order of
     * the messages is kept.
     */
    fun asDomainModel(): PulsateGetMessage = PulsateGetMessage(guid ?: "", (messages ?: listOf()).map { it.asDomainModel() })
}
