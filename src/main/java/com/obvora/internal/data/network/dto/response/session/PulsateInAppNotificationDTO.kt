/*
 * Nullable in-app message as read from JSON; asDomainModel gives the non-null form used by
 * PulsateGetData.
 */
package com.obvora.internal.data.network.dto.response.session

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification

data class PulsateInAppNotificationDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("requires_authorization") val requiresAuthorization: Boolean?
) {
    /**
     * Missing strings become "" and a missing requires_authorization becomes false, so an
     * incomplete notification still maps, with empty text.
     */
    fun asDomainModel(): PulsateInAppNotification =
        PulsateInAppNotification(guid ?: "", title ?: "", message ?: "", requiresAuthorization ?: false)
}
