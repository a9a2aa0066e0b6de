/*
 * Lays out the same grid, but with a non-zero custom amount of 25.55 in the list and selected.
 */
package me.greenlight.movemoney.ui.amountgrid

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.ui.token.GLUiTheme

@Composable
private fun AmountSelectionGridPreview4() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        // The two Custom(BigDecimal("25.55")) values are separate objects yet equal, because
        // Custom is a data class and both decimals have the same value and scale.
        AmountSelectorGrid(
            amounts = persistentListOf(
                SelectableAmount.Five,
                SelectableAmount.Ten,
                SelectableAmount.Fifteen,
                SelectableAmount.Twenty,
                SelectableAmount.Fifty,
                SelectableAmount.Custom(BigDecimal("25.55")),
            ),
            selectedAmount = SelectableAmount.Custom(BigDecimal("25.55")),
            onAmountClicked = { },
        )
    }
}
