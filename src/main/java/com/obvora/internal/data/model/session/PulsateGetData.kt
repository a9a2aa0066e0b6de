package com.obvora.internal.data.model.session

import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification

/**
 * What the server returns for a session start or a data request: push state, avatar, the regions
 * to watch and any pending in-app message.
 */
data class PulsateGetData(
    val optedOutOfPush: Boolean,
    val userAvatarUrl: String,
    val geofences: List<PulsateGeofence>,
    val beacons: List<PulsateBeacon>,
    val inAppNotification: PulsateInAppNotification?
)
