package me.greenlight.partner.ui.childdashboard

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import me.greenlight.partner.theming.CardType

/**
 * Sample children for the child tab content previews: one with a Learn profile in progress and
 * recent activity, one with a locked card that has not started Learn.
 */
internal class ChidDashboardTabContentProvider : PreviewParameterProvider<ChildData> {
    override val values: Sequence<ChildData> = sequenceOf(
        ChildData(
            id = 1,
            firstName = "Tom",
            lastFour = "1234",
            cardUnlocked = true,
            spendingBalance = "$12.00",
            savingsBalance = "$30.00",
            givingBalance = "$5.00",
            showBalanceIcons = true,
            cardType = CardType.Flat,
            recentActivity = RecentActivity(listOf(ChildActivity("Merchant", "05/12/2023"))),
            learnProfile = LearnProfileState.Unengaged,
        ),
        ChildData(
            id = 2,
            firstName = "Maria",
            lastFour = "5678",
            cardUnlocked = false,
            spendingBalance = "$0.00",
            savingsBalance = "$0.00",
            givingBalance = "$0.00",
            showBalanceIcons = false,
            cardType = CardType.Outlined,
            recentActivity = RecentActivity(),
            learnProfile = LearnProfileState.Loading,
        ),
    )
}
