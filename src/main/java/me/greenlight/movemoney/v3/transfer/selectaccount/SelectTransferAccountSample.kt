/*
 * A composable that renders SelectTransferAccountScreen with fixed sample data. It builds two
 * titled sections of one account each and passes the list through a_2.d. The selection and back
 * callbacks do nothing.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import androidx.compose.runtime.Composable
import gu.a_2
import me.greenlight.movemoney.data.ImageDTO

@Composable
fun SelectTransferAccountSample() {
    // Each sample account has an empty first argument and a null fourth argument. The first
    // section's account uses an ImageDTO.Icon, and the second uses an ImageDTO.Avatar with no url
    // or color.
    SelectTransferAccountScreen(title = "Move money to",
        sections = a_2.d(
            listOf(
                AccountsSection(
                    title = "Your Balances",
                    listOf(
                        SelectableAccount(
                            "",
                            "U.S.Bank Checking •••• 1234",
                            "$3663.45",
                            null,
                            ImageDTO.Icon(
                                id = "ic_bank"
                            ),
                        )
                    )
                ),
                AccountsSection(
                    title = "Avery's balances",
                    listOf(
                        SelectableAccount(
                            "",
                            "U.S.Bank Checking",
                            "$3663.45",
                            null,
                            ImageDTO.Avatar(
                                url = null,
                                initials = "Avery",
                                color = null,
                            ),
                        )
                    )
                )
            )
        ),
        onSelected = {},
        onBackClicked = {},
    )
}
