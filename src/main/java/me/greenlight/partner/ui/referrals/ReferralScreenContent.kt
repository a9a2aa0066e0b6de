/*
 * Holds a composable lambda that shows ReferralScreen with fixed sample texts, empty body, header
 * and content, and a callback that does nothing.
 */
package me.greenlight.partner.ui.referrals

import androidx.compose.runtime.Composable
import me.greenlight.partner.data.models.PartnerReferral

internal val referralScreenContent: @Composable () -> Unit = {
    ReferralScreen(
        PartnerReferral("Title", "Body", "Invite Friends", "", ""),
        ""
    ) {}
}
