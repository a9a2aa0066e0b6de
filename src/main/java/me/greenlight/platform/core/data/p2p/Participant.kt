/*
 * Gson model of one payment participant, with its role, transfers and metadata. userId derives a
 * number from the prefixed participant id.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName
import me.greenlight.platform.core.data.p2p.PaymentSummaryResponse.ParticipantRole

data class Participant(
    @SerializedName("participant_id")
    val participantID: String,
    val name: String,
    @SerializedName("account_id")
    val accountID: String,
    @SerializedName("participant_role")
    val participantRole: ParticipantRole,
    val transfers: List<Transfer>,
    val metadata: Metadata
) {

    /**
     * removePrefix strips "User::" and toInt parses the rest, so "User::42" gives 42. A
     * non-numeric remainder throws NumberFormatException.
     */
    val userId
        get() = participantID.removePrefix(USER_ID_PREFIX).toInt()

    companion object {
        const val USER_ID_PREFIX = "User::"
    }
}
