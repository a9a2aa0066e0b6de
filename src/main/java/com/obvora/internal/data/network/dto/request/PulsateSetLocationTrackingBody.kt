/*
 * Gson writes the single flag under the JSON key location_enabled.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.SerializedName

data class PulsateSetLocationTrackingBody(@SerializedName("location_enabled") val enabled: Boolean)
