package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2
import me.greenlight.platform.core.data.p2p.PaymentSummaryResponse.ParticipantRole

data class Participant(
    @c_2("participant_id")
    val participantID: String,
    val name: String,
    @c_2("account_id")
    val accountID: String,
    @c_2("participant_role")
    val participantRole: ParticipantRole,
    val transfers: List<Transfer>,
    val metadata: Metadata
) {

    /**
     * For example, "User::42" gives 42. A remainder that is not an Int throws
     * NumberFormatException.
     */
    val userId
        get() = participantID.removePrefix(USER_ID_PREFIX).toInt()

    companion object {
        const val USER_ID_PREFIX = "User::"
    }
}
