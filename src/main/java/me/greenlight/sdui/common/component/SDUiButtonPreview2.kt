/*
 * Renders the same seventeen button types as SDUiButtonPreview1, in the same order, but with
 * isLoading set to true on every one, so each row shows that type in its loading state. Laid
 * beside Preview1, the two previews compare idle and loading for one type at a time. Each button
 * here passes only id, type, text, icon and the loading flag. No cta, accessibility label or
 * disabled value is passed.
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
 * Private, so no other file can call it, unlike the internal previews that other preview files
 * wrap. Its labels and icons match Preview1 row for row, so the only argument that differs between
 * the two renders is isLoading.
 */
@Preview
@Composable
private fun ColumnScope.SDUiButtonPreview2() {
    // Each label is the type name capitalised: for example, type "outlinedSmall" gets the text
    // "OutlinedSmall". That makes it easy to see whether a loading row hides or keeps its label.
    // The last row again uses unknownType, a string outside the named set, to show the loading
    // flag on a type the other rows do not cover. The trailing Ui call pads the whole list by 16
    // dp once.
    VerticalList(
        id = "preview",
        false,
        components = listOf(
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = "PrimaryFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "primarySmall",
                type = "primarySmall",
                text = "PrimarySmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "secondaryFull",
                type = "secondaryFull",
                text = "SecondaryFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "secondarySmall",
                type = "secondarySmall",
                text = "SecondarySmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "textFull",
                type = "textFull",
                text = "TextFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "textSmall",
                type = "textSmall",
                text = "TextSmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),

            SDUiButton(
                id = "tertiaryFull",
                type = "tertiaryFull",
                text = "TertiaryFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "tertiarySmall",
                type = "tertiarySmall",
                text = "TertiarySmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),

            SDUiButton(
                id = "outlinedFull",
                type = "outlinedFull",
                text = "OutlinedFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "outlinedSmall",
                type = "outlinedSmall",
                text = "OutlinedSmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "tertiaryNegativeFull",
                type = "tertiaryNegativeFull",
                text = "TertiaryNegativeFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "tertiaryNegativeSmall",
                type = "tertiaryNegativeSmall",
                text = "TertiaryNegativeSmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "textNegativeFull",
                type = "textNegativeFull",
                text = "TextNegativeFull",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "textNegativeSmall",
                type = "textNegativeSmall",
                text = "TextNegativeSmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "icon",
                type = "icon",
                text = "Icon",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "iconSmall",
                type = "iconSmall",
                text = "IconSmall",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
            SDUiButton(
                id = "unknownType",
                type = "unknownType",
                text = "UnknownType",
                iconName = "ic_info_circle",
                isLoading = true,
            ),
        )
    )
        .Ui(Modifier.padding(16.dp))
}
