/*
 * Feeds Compose previews every Size constant as a sequence, in declaration order.
 */
package me.greenlight.ui.pattern.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class SizeProvider : PreviewParameterProvider<Size> {
    override val values: Sequence<Size>
        get() = Size.values().asSequence()

}
