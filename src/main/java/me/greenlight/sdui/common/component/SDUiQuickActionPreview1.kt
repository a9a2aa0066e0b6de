/*
 * Renders two quick actions with the same title and icon and no cta, differing only in id and
 * isPrimary. Side by side in a column padded by 16 dp, the pair compares the non-primary and
 * primary variants.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.standard.containers.VerticalList

@Composable
@Preview
private fun ColumnScope.SDUiQuickActionPreview1() {
    // Title, icon and cta are equal in both rows, so any visual difference between them comes from
    // the isPrimary flag or the id.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiQuickAction(
                id = "base",
                title = "Move money",
                iconName = "ic_info_circle",
                cta = null,
                ctaClickLabel = null,
                isPrimary = false,
            ),
            SDUiQuickAction(
                id = "primary",
                title = "Move money",
                iconName = "ic_info_circle",
                cta = null,
                ctaClickLabel = null,
                isPrimary = true,
            )
        )
    )
        .Ui(Modifier.padding(16.dp))
}
