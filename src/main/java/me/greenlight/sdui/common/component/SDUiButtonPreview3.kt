package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.standard.containers.VerticalList

/**
 * Covers four text and icon combinations for a single type: text only, icon only, both null, and
 * both empty strings.
 */
@Preview
@Composable
private fun ColumnScope.SDUiButtonPreview3() {
    // The last entry passes empty strings rather than null, so a null check and an emptiness check
    // give different answers for it.
    VerticalList(
        id = "preview",
        false,
        components = listOf(
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = "No Icon",
                iconName = null,
                isLoading = false,
            ),
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = null,
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = null,
                iconName = null,
                isLoading = false,
            ),
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = "",
                iconName = "",
                isLoading = false,
            ),
        )
    )
        .Ui(Modifier.padding(16.dp))
}
