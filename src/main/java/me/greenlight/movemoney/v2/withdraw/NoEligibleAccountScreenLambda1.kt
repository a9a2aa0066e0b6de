/*
 * Composable lambda that draws NoEligibleAccountScreen entirely from hard-coded text and one
 * section of two bank accounts, so it needs no data source or state. Every callback is an empty
 * lambda, so tapping the action or back does nothing. noEligibleAccountScreenLambda2 uses this
 * value as its content, so any change here also shows up there.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.Section
import me.greenlight.movemoney.v2.withdraw.data.SectionList

internal val noEligibleAccountScreenLambda1: @Composable () -> Unit = {
    NoEligibleAccountScreen(
        title = "We can’t do that right now",
        subtitle = "You can only transfer funds to linked accounts added over 30 days ago",
        sectionList = SectionList(
            title = null,
            sections = listOf(
                Section(
                    title = "Your linked accounts",
                    actionLabel = null,
                    accounts = listOf(
                        Account.Bank(
                            "suntrust_checking",
                            Account.Image.Icon("ic_bank"),
                            "Suntrust Checking",
                            "***0334",
                            Account.Balance("100.00", "USD"),
                            null,
                            "Available to transfer: $100",
                            Account.Status.Active,
                            true
                        ),
                        Account.Bank(
                            "suntrust_savings",
                            Account.Image.Icon("ic_bank"),
                            "Suntrust Savings",
                            "***0335",
                            Account.Balance("100.00", "USD"),
                            null,
                            "Available to transfer: $100",
                            Account.Status.Active,
                            true
                        )
                    )
                )
            )
        ),
        helpSectionTitle = "What can you do now?",
        helpSectionMessage = "If you need to transfer funds to a bank account immediately, you can contact our customer service team",
        helpSectionActionLabel = "contact our customer service team",
        actionLabel = "Ok",
        onActionClick = {},
        onBack = {},
        modifier = Modifier.fillMaxSize()
    )
}
