/*
 * Nullable form of one message as read from JSON.
 */
package com.obvora.internal.data.network.dto.response.inbox

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateMessage

data class PulsateMessageDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("from_user") val fromUser: Boolean?,
    @SerializedName("created_at") val createdAt: String?
) {
    /**
     * Missing strings become "" and a missing from_user becomes false, so {"content":"hi"} maps to
     * a message that is not from the user, with empty guid and createdAt.
     */
    fun asDomainModel(): PulsateMessage = PulsateMessage(guid ?: "", content ?: "", fromUser ?: false, createdAt ?: "")
}
