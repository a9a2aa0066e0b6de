/*
 * Sends all the custom events as one JSON array under the key events, in list order.
 */
package com.obvora.internal.data.network.dto.request.event

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.PulsateCustomEvent

data class PulsateSendCustomEventsBody(@SerializedName("events") val events: List<PulsateCustomEvent>)
