/*
 * Holds composable content values that render the action sheet with the same four items, either
 * inline or behind a button. The first and third values draw the sheet content directly, with an
 * empty cancel callback. The second keeps one remembered Boolean: the button sets it to true, and
 * the sheet's cancel and dismiss callbacks set it back to false. The sheet's visibility is driven
 * only by that flag.
 */
package me.greenlight.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon

// Sample content showing the action sheet with a fixed set of items.
internal object ComposableSingletonsActionSheetKt {

    /**
     * Renders the sheet body with no show or hide state of its own, so cancelling does nothing and
     * the sheet stays on screen.
     */
    internal val lambda1: @Composable () -> Unit = {
        ActionSheet(
            items = listOf(
                ActionSheet.Item(
                    icon = Icon.MoneyStack,
                    text = "Add money",
                ),
                ActionSheet.Item(icon = Icon.Bank, text = "Transfer to linked account"),
                ActionSheet.Item(icon = Icon.MoveMoney, text = "Move money"),
                ActionSheet.Item(icon = Icon.Clock, text = "View transaction history"),
            ),
            onCancel = {},
        )
    }

    /**
     * `remember` keeps the flag across recompositions. Because it starts at false, the sheet is
     * hidden on first composition until the button is pressed.
     */
    internal val lambda2: @Composable () -> Unit = {
        var showActionsSheet: Boolean by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // `align` centres this child only; the Box's TopStart alignment still applies to any
            // child that does not set its own.
            Element.Button.Primary.Full(
                text = "Show",
                onClick = { showActionsSheet = true },
                modifier = Modifier.align(Alignment.Center),
            )
            // Both close paths write false to the same flag. If either one left it true, pressing
            // Show would assign an unchanged value and the sheet would not be shown again by that
            // press.
            ActionSheet.BottomSheet(
                showSheet = showActionsSheet,
                items = listOf(
                    ActionSheet.Item(
                        icon = Icon.MoneyStack,
                        text = "Add money",
                    ),
                    ActionSheet.Item(icon = Icon.Bank, text = "Transfer to linked account"),
                    ActionSheet.Item(icon = Icon.MoveMoney, text = "Move money"),
                    ActionSheet.Item(icon = Icon.Clock, text = "View transaction history"),
                ),
                onCancel = { showActionsSheet = false },
                onDismiss = { showActionsSheet = false },
            )
        }
    }

    /**
     * Same items and empty cancel callback as the first value, so both render identical content.
     */
    internal val lambda3: @Composable () -> Unit = {
        ActionSheet(
            items = listOf(
                ActionSheet.Item(
                    icon = Icon.MoneyStack,
                    text = "Add money",
                ),
                ActionSheet.Item(icon = Icon.Bank, text = "Transfer to linked account"),
                ActionSheet.Item(icon = Icon.MoveMoney, text = "Move money"),
                ActionSheet.Item(icon = Icon.Clock, text = "View transaction history"),
            ),
            onCancel = {},
        )
    }
}
