/*
 * Renders a set of small buttons that all carry Icon.InfoCircle. There is one Small call per
 * Element.Button style, labelled with the style name and given a ButtonSingleton11_n callback
 * whose invoke does nothing. Text appears twice, once with IconPlacement.Leading and once with
 * IconPlacement.Trailing, so nine calls cover eight styles.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ButtonSingleton11 : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Masked flags equal to 16 plus a skipping composer mean skipToGroupEnd keeps the earlier
        // output and no Small call runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1715709011, changed, -1, "me.greenlight.ui.element.ComposableSingletons${'$'}ButtonKt.lambda-19.<anonymous> (Button.kt:1430)")
            }
            Small(Element.Button.Primary, "Primary", ButtonSingleton11_1, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            Small(Element.Button.Secondary, "Secondary", ButtonSingleton11_2, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            Small(Element.Button.Tertiary, "Tertiary", ButtonSingleton11_3, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            Small(Element.Button.Outlined, "Outlined", ButtonSingleton11_4, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            // Only the Text calls pass an IconPlacement. They use a longer Small overload that
            // also takes a trailing null and different flag integers.
            Small(Element.Button.Text, "Text", ButtonSingleton11_5, null, null, Icon.InfoCircle, IconPlacement.Leading, false, false, null, composer, 1769910, 460)
            Small(Element.Button.Text, "Text", ButtonSingleton11_6, null, null, Icon.InfoCircle, IconPlacement.Trailing, false, false, null, composer, 1769910, 460)
            Small(Element.Button.SecondaryNegative, "SecondaryNegative", ButtonSingleton11_7, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            // TextNegative takes the extra null without an IconPlacement, and its last integer is
            // 236 instead of 108.
            Small(Element.Button.TextNegative, "TextNegative", ButtonSingleton11_8, null, null, Icon.InfoCircle, false, false, null, composer, 197046, 236)
            Small(Element.Button.TertiaryNegative, "TertiaryNegative", ButtonSingleton11_9, null, null, Icon.InfoCircle, false, false, composer, 197046, 108)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
