/*
 * Nullable form of the new thread read from JSON, so either field may be absent.
 */
package com.obvora.internal.data.network.dto.response.inbox

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread

data class PulsateCreateThreadDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("subject") val subject: String?
) {
    /**
     * Each missing field becomes "", so the result is never null.
     */
    fun asDomainModel(): PulsateCreateThread = PulsateCreateThread(guid ?: "", subject ?: "")
}
