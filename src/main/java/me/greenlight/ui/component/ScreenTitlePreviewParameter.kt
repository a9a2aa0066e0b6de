/*
 * Supplies Compose preview tooling with five sample ScreenTitle actions: one icon action and one
 * button for each of the Primary, Secondary, Tertiary and Text styles. A preview that uses this
 * provider renders once per value, so every action variant is shown. Each click handler is empty,
 * so previews trigger nothing.
 */
package me.greenlight.ui.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import me.greenlight.ui.element.Icon

class ScreenTitlePreviewParameter : PreviewParameterProvider<ScreenTitle.ScreenTitleAction> {
    /**
     * The Icon action takes its arguments by position: Icon.Add, a no-op click lambda, and null
     * for its third parameter.
     */
    override val values: Sequence<ScreenTitle.ScreenTitleAction> = sequenceOf(
        ScreenTitle.ScreenTitleAction.Icon(
            Icon.Add,
            { },
            null
        ),
        ScreenTitle.ScreenTitleAction.Button(
            text = "Primary Button",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Primary,
            onClick = { }
        ),
        ScreenTitle.ScreenTitleAction.Button(
            text = "Secondary Button",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Secondary,
            onClick = { }
        ),
        ScreenTitle.ScreenTitleAction.Button(
            text = "Tertiary Button",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Tertiary,
            onClick = { }
        ),
        ScreenTitle.ScreenTitleAction.Button(
            text = "Text Button",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Text,
            onClick = { }
        )
    )
}
