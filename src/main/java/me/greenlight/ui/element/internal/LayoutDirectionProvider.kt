/*
 * Supplies both layout directions, left-to-right then right-to-left, as preview parameters so each
 * preview renders once per direction.
 */
package me.greenlight.ui.element.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.LayoutDirection

class LayoutDirectionProvider: PreviewParameterProvider<LayoutDirection> {
    override val values: Sequence<LayoutDirection>
        get() = sequenceOf(
            LayoutDirection.Ltr,
            LayoutDirection.Rtl
        )
}
