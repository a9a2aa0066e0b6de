/*
 * Contract for loading the current referral as a suspending call.
 */
package me.greenlight.partner.data.repository

import me.greenlight.partner.data.models.ReferralResponse

interface PartnerRepository {
    suspend fun getReferral(): ReferralResponse
}
