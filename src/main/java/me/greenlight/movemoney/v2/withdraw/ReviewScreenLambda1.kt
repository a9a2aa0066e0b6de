/*
 * Composable lambda that draws SelectedDestination for one sample active bank account, padded by
 * 16 dp on every side, with an empty click callback.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.v2.withdraw.data.Account

internal val reviewScreenLambda1: @Composable () -> Unit = {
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
        ),
        Modifier.padding(16.dp),
        {}
    )
}
