/*
 * Lays out the amount grid on the theme's screen surface with the five fixed amounts and a zero
 * Custom entry, with Five selected and clicks ignored.
 */
package me.greenlight.movemoney.ui.amountgrid

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.ui.token.GLUiTheme

@Composable
private fun AmountSelectionGridPreview2() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        // Custom(BigDecimal.ZERO) is the case where displayValue returns "Other" instead of a
        // currency string.
        AmountSelectorGrid(
            amounts = persistentListOf(
                SelectableAmount.Five,
                SelectableAmount.Ten,
                SelectableAmount.Fifteen,
                SelectableAmount.Twenty,
                SelectableAmount.Fifty,
                SelectableAmount.Custom(BigDecimal.ZERO),
            ),
            selectedAmount = SelectableAmount.Five,
            onAmountClicked = { },
        )
    }
}
