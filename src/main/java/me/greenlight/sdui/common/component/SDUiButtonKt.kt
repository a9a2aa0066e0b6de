/*
 * Renders three design-time previews of SDUiButton inside ColorPreviewTable: disabled with text
 * and icon, enabled with all optional content null, and enabled with text and icon. Each passes a
 * null cta, so tapping does nothing.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.element.Element

@Preview(heightDp = 1050)
@Composable
private fun SDUiButtonDisabledPreview() {
    ColorPreviewTable {
        // isDisabled = true reaches the element as isEnabled = false.
        SDUiButton(
            id = "buttonId",
            buttonType = "primaryFull",
            text = "Button",
            cta = null,
            iconName = "personalBanking",
            ctaAccessibilityLabel = null,
            isDisabled = true
        ).Ui(Modifier)
    }
}

@Preview
@Composable
private fun SDUiButtonMissingContentPreview() {
    ColorPreviewTable {
        // Null text becomes an empty label and the null icon name skips the icon lookup, showing
        // the button with no content.
        SDUiButton(
            id = "buttonId",
            buttonType = "primaryFull",
            text = null,
            cta = null,
            iconName = null,
            ctaAccessibilityLabel = null,
            isDisabled = false,
        ).Ui(Modifier)
    }
}

@Preview(heightDp = 1050)
@Composable
private fun SDUiButtonPreview() {
    ColorPreviewTable {
        SDUiButton(
            id = "buttonId",
            buttonType = "primaryFull",
            text = "Button",
            cta = null,
            iconName = "personalBanking",
            ctaAccessibilityLabel = null,
            isDisabled = false,
        ).Ui(Modifier)
    }
}
