/*
 * Implements PartnerRepository by forwarding each referral request to PartnerApi, with no caching
 * or mapping.
 */
package me.greenlight.partner.data.repository

import javax.inject.Inject
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.partner.data.api.PartnerApi
import me.greenlight.partner.data.models.ReferralResponse
import me.greenlight.partner.data.utils.getOrThrow

@ExcludeFromGeneratedCoverageReport(reason = "repository")
class PartnerRepositoryImpl @Inject constructor(
    private val partners: PartnerApi
) : PartnerRepository {

    override suspend fun getReferral(): ReferralResponse {
        // The raw referrals result passes through getOrThrow, so callers get only the
        // ReferralResponse.
        return partners.referrals().getOrThrow()
    }
}
