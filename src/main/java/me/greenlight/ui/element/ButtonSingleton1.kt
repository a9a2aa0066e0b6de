/*
 * Renders eight full-size buttons, one per Element.Button style from Primary to TertiaryNegative,
 * each labelled with its style name and given its own ButtonSingleton1_n callback object. As a
 * Function3 over ColumnScope, it is invoked as column content with the composer and change flags.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ButtonSingleton1 : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the masked flags equal 16 and the composer is skipping, skipToGroupEnd keeps the
        // buttons emitted earlier and nothing below runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1849194294, changed, -1, "me.greenlight.ui.element.ComposableSingletons${'$'}ButtonKt.lambda-1.<anonymous> (Button.kt:1273)")
          }
          // Buttons are emitted in call order.
          Full(Element.Button.Primary, "Primary", ButtonSingleton1_1, null, null, null, false, false, composer, 438, 124)
          Full(Element.Button.Secondary, "Secondary", ButtonSingleton1_2, null, null, null, false, false, composer, 438, 124)
          Full(Element.Button.Tertiary, "Tertiary", ButtonSingleton1_3, null, null, null, false, false, composer, 438, 124)
          Full(Element.Button.Outlined, "Outlined", ButtonSingleton1_4, null, null, null, false, false, composer, 438, 124)
          // Text and TextNegative go through a longer Full overload that takes an extra null
          // argument, and their last integer is 252 rather than 124.
          Full(Element.Button.Text, "Text", ButtonSingleton1_5, null, null, null, false, false, null, composer, 438, 252)
          Full(Element.Button.SecondaryNegative, "SecondaryNegative", ButtonSingleton1_6, null, null, null, false, false, composer, 438, 124)
          Full(Element.Button.TextNegative, "TextNegative", ButtonSingleton1_7, null, null, null, false, false, null, composer, 438, 252)
          Full(Element.Button.TertiaryNegative, "TertiaryNegative", ButtonSingleton1_8, null, null, null, false, false, composer, 438, 124)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
    }
  }
