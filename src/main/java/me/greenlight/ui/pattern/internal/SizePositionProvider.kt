/*
 * Feeds Compose previews six SizePosition values, with Sm, Md and Lg first at Start and then at
 * End.
 */
package me.greenlight.ui.pattern.internal

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class SizePositionProvider : PreviewParameterProvider<SizePosition> {
    /**
     * The getter builds a new sequence on each read, so every preview gets the full list.
     */
    override val values: Sequence<SizePosition>
        get() = sequenceOf(
            SizePosition(Size.Sm, Position.Start),
            SizePosition(Size.Md, Position.Start),
            SizePosition(Size.Lg, Position.Start),


            SizePosition(Size.Sm, Position.End),
            SizePosition(Size.Md, Position.End),
            SizePosition(Size.Lg, Position.End),
        )

}
