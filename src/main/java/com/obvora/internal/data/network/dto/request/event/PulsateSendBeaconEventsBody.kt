package com.obvora.internal.data.network.dto.request.event

import com.google.gson.annotations.SerializedName
import org.altbeacon.beacon.Beacon

/**
 * The beacon's three ids and the event ("enter" or "exit"), with the distance it was seen at.
 */
class PulsateSendBeaconEventsBody(beacon: Beacon, @SerializedName("event") val event: String) {
    @SerializedName("id1")
    val id1: String = beacon.id1.toString()

    @SerializedName("id2")
    val id2: String = beacon.id2.toString()

    @SerializedName("id3")
    val id3: String = beacon.id3.toString()

    @SerializedName("distance")
    val distance: Double = beacon.distance
}
