/*
 * Nullable beacon region as read from JSON.
 */
package com.obvora.internal.data.network.dto.response.location

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.location.PulsateBeacon

data class PulsateBeaconDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("id1") val id1: String?,
    @SerializedName("id2") val id2: String?,
    @SerializedName("id3") val id3: String?
) {
    /**
     * Each missing field becomes "", so a beacon without id3 still maps to a PulsateBeacon, but
     * with an empty third id.
     */
    fun asDomainModel(): PulsateBeacon = PulsateBeacon(guid ?: "", name ?: "", id1 ?: "", id2 ?: "", id3 ?: "")
}
