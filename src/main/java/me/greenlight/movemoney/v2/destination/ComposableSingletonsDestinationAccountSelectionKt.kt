/*
 * Holds two composable lambdas as fields of one object. The first draws the check-circle icon
 * inside an AnimatedVisibilityScope. The second fills DestinationAccountSelection with a title, a
 * button label, a preselected account and two sections of sample bank accounts. The first
 * section's accounts are Active with true as their last argument and no note. The second section's
 * accounts are Inactive, carry "Not available for transfer" and pass false.
 */
package me.greenlight.movemoney.v2.destination

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.Section
import me.greenlight.movemoney.v2.withdraw.data.SectionList
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * Each lambda is a val of this object, so it is built once when the object is first used, and
 * every read returns that same instance.
 */
object ComposableSingletonsDestinationAccountSelectionKt {
  /**
   * The AnimatedVisibilityScope receiver means this can only be invoked from within such a scope;
   * it calls Sm on Icon.CheckCircle tinted with the theme's tertiary color.
   */
  internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon.CheckCircle.Sm(tint = GLUiTheme.colors.tertiary)
  }

  // Renders the selection screen with fixed sample accounts and no-op callbacks.
  internal val `lambda-2`: @Composable () -> Unit = {
    DestinationAccountSelection(
      "Select a linked account to transfer money to",
      "Next",
      Account.Bank(
        "suntrust_checking", Account.Image.Icon("ic_bank"), "Suntrust Checking", "***0334",
        Account.Balance("100.00", "USD"), null, "Available to transfer: \$100", Account.Status.Active, true,
      ),
      SectionList(
        null,
        listOf(
          Section(
            "Your linked accounts", null,
            listOf(
              Account.Bank(
                "suntrust_checking", Account.Image.Icon("ic_bank"), "Suntrust Checking", "***0334",
                Account.Balance("100.00", "USD"), null, "Available to transfer: \$100", Account.Status.Active, true,
              ),
              Account.Bank(
                "suntrust_savings", Account.Image.Icon("ic_bank"), "Suntrust Savings", "***0335",
                Account.Balance("100.00", "USD"), null, "Available to transfer: \$100", Account.Status.Active, true,
              ),
            ),
          ),
          Section(
            "You can transfer money to these linked accounts after 30 days", null,
            listOf(
              Account.Bank(
                "chase_checking", Account.Image.Icon("ic_bank"), "Chase Checking", "***0224",
                Account.Balance("100.00", "USD"), "Not available for transfer", "Available to transfer: \$100",
                Account.Status.Inactive, false,
              ),
              Account.Bank(
                "chase_savings", Account.Image.Icon("ic_bank"), "Chase Savings", "***0233",
                Account.Balance("100.00", "USD"), "Not available for transfer", "Available to transfer: \$100",
                Account.Status.Inactive, false,
              ),
            ),
          ),
        ),
      ),
      {},
      {},
    )
  }
}
