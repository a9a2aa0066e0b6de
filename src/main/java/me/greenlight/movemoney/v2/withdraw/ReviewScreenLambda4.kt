/*
 * Composable lambda that draws ReviewScreen with reviewScreenLambda2 in the from slot and
 * reviewScreenLambda3 in the to slot. The text is fixed, the tap handler does nothing and
 * isLoading is false.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable

internal val reviewScreenLambda4: @Composable () -> Unit = {
    ReviewScreen(
        from = reviewScreenLambda2,
        to = reviewScreenLambda3,
        title = "Withdraw",
        subtitle = "This transfer will take 1–3 business days",
        ctaText = "Transfer money to",
        onCtaClick = {},
        isLoading = false
    )
}
