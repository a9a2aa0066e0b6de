/*
 * Composable lambda that draws SelectedDestination for the same sample bank account as
 * reviewScreenLambda1. It passes no modifier or click callback, so SelectedDestination uses
 * whatever it does when those are left out.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable
import me.greenlight.movemoney.v2.withdraw.data.Account

internal val reviewScreenLambda3: @Composable () -> Unit = {
    SelectedDestination(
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
        )
    )
}
