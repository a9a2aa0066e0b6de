/*
 * Renders four primaryFull buttons that differ only in text and iconName. They cover the content
 * edge cases: a label with no icon, an icon with no label, neither, and both given as empty
 * strings instead of null.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.standard.containers.VerticalList

/**
 * The cta and accessibility label are null and isDisabled is false in every row, so only the
 * content varies.
 */
@Preview
@Composable
private fun ColumnScope.SDUiButtonPreview3() {
    // The third and fourth rows pair up: one passes null for both fields and the other passes
    // empty strings. Any difference between them shows how SDUiButton treats absent versus empty
    // content.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiButton(
                id = "primaryFull",
                buttonType = "primaryFull",
                text = "No Icon",
                iconName = null,
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "primaryFull",
                buttonType = "primaryFull",
                text = null,
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "primaryFull",
                buttonType = "primaryFull",
                text = null,
                iconName = null,
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "primaryFull",
                buttonType = "primaryFull",
                text = "",
                iconName = "",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
        )
    )
        .Ui(Modifier.padding(16.dp))
}
