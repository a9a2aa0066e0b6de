/*
 * Shows one ButtonKt.Full button for each of eight Element.Button styles, labelling each with its
 * style name and giving each a no-op ButtonLambda23ClickN handler. invoke follows the same shape
 * as the other column lambdas: it runs the body or skips the group based on the flags and
 * composer.skipping, with an optional trace section around the calls. The order of the calls fixes
 * the order of the buttons on screen.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ButtonLambda23 : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Example: changed = 0x51 masks to 0x51, not 0x10, so the body runs even when the composer
        // is skipping. Only a masked value of 0x10 together with skipping leads to skipToGroupEnd.
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    555336474,
                    changed,
                    -1,
                    "me.greenlight.ui.element.ComposableSingletons\$ButtonKt.lambda-3.<anonymous> (Button.kt:1290)"
                )
            }
            // Each Full call passes the style, its label, its click object, three nulls, two false
            // values, the composer and the literals 1573302 and 92.
            ButtonKt.Full(
                Element.Button.Primary,
                "Primary",
                ButtonLambda23Click1,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            ButtonKt.Full(
                Element.Button.Secondary,
                "Secondary",
                ButtonLambda23Click2,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            ButtonKt.Full(
                Element.Button.Tertiary,
                "Tertiary",
                ButtonLambda23Click3,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            ButtonKt.Full(
                Element.Button.Outlined,
                "Outlined",
                ButtonLambda23Click4,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            ButtonKt.Full(
                Element.Button.SecondaryNegative,
                "SecondaryNegative",
                ButtonLambda23Click5,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            // The Text and TextNegative calls take one more null argument after the two false
            // values and pass 220 instead of 92 as their last literal.
            ButtonKt.Full(
                Element.Button.Text,
                "Text",
                ButtonLambda23Click6,
                null,
                null,
                null,
                false,
                false,
                null,
                composer,
                1573302,
                220,
            )
            ButtonKt.Full(
                Element.Button.TextNegative,
                "TextNegative",
                ButtonLambda23Click7,
                null,
                null,
                null,
                false,
                false,
                null,
                composer,
                1573302,
                220,
            )
            // TertiaryNegative comes last, after the text styles, rather than beside Tertiary.
            ButtonKt.Full(
                Element.Button.TertiaryNegative,
                "TertiaryNegative",
                ButtonLambda23Click8,
                null,
                null,
                null,
                false,
                false,
                composer,
                1573302,
                92,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When this branch is taken, none of the eight buttons is recomposed here and the
            // group from the previous composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
