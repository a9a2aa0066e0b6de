/*
 * Composable lambda that draws AccountInfo for a wallet source, with an avatar built from a null
 * first value, a first name and a last name, and a null final argument.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable
import me.greenlight.movemoney.ui.AccountInfo
import me.greenlight.movemoney.v2.withdraw.data.Account

internal val reviewScreenLambda2: @Composable () -> Unit = {
    AccountInfo(
        Account.Image.Avatar(
            null,
            "John",
            "Smith"
        ),
        "Parent Wallet",
        "Available to transfer: $40",
        null
    )
}
