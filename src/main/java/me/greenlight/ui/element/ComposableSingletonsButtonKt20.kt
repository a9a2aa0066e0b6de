/*
 * Calls Element.Button.IconSmall three times with the InfoCircle icon: once with default
 * arguments, once with enabled = false, and once with loading = true.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonKt20 {
  @Composable
  fun ColumnScope.content() {
    Element.Button.IconSmall(Icon.InfoCircle, ComposableSingletonsButtonKt20Lambda1)
    Element.Button.IconSmall(Icon.InfoCircle, ComposableSingletonsButtonKt20Lambda2, enabled = false)
    Element.Button.IconSmall(Icon.InfoCircle, ComposableSingletonsButtonKt20Lambda3, loading = true)
  }
}
