/*
 * Builds a fixed amount-entry screen as nested composable lambdas: a centered fixed dollar amount
 * as title, a keypad with a "Next" button as content, wrapped in AmountScaffold and then Screen.
 */
package me.greenlight.movemoney.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.movemoney.ui.Key
import me.greenlight.movemoney.v2.withdraw.KeypadScreen
import me.greenlight.ui.Screen
import me.greenlight.ui.element.Display1
import me.greenlight.ui.element.Element

internal object `ComposableSingletons$Amount_uiKt` {
    /**
     * This and the two handlers below do nothing, so key presses, dismiss and confirm leave the
     * screen unchanged.
     */
    private val onKeyPress: (Key) -> Unit = {}

    private val onDismiss: () -> Unit = {}

    private val onConfirm: () -> Unit = {}

    internal val lambda_1: @Composable () -> Unit = {
        Element.Text.Display1(
            """$55.22""",
            textAlign = TextAlign.Center,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
            KeypadScreen(
                amount = null,
                primaryButtonText = "Next",
                onKeyPressed = onKeyPress,
                onDismiss = onDismiss,
                onActionClick = onConfirm,
            )
        }

    internal val lambda_3: @Composable () -> Unit = {
            AmountScaffold(
                title = lambda_1,
                content = lambda_2,
            )
        }

    /**
     * Outermost layer; invoking it composes lambda_3, which composes lambda_1 and lambda_2.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Screen(content = lambda_3)
    }
}
