package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.standard.containers.VerticalList

/**
 * Preview of every button type with isLoading off. SDUiButtonPreview2 lists the same types in the
 * same order with isLoading on. Add or remove a type in both files so the two stay comparable row
 * by row. The ColumnScope receiver means this can only be called where a ColumnScope is in scope.
 */
@Preview
@Composable
private fun ColumnScope.SDUiButtonPreview1() {
    // Each entry uses its type string as its id and a capitalised copy as its text, so every id in
    // this list is distinct and each row is labelled with its type. All entries share one icon
    // name, so differences between rows come from type alone. The last entry's type,
    // "unknownType", matches none of the other entries, so a type outside the listed set is also
    // on screen.
    VerticalList(
        id = "preview",
        false,
        components = listOf(
            SDUiButton(
                id = "primaryFull",
                type = "primaryFull",
                text = "PrimaryFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "primarySmall",
                type = "primarySmall",
                text = "PrimarySmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "secondaryFull",
                type = "secondaryFull",
                text = "SecondaryFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "secondarySmall",
                type = "secondarySmall",
                text = "SecondarySmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "textFull",
                type = "textFull",
                text = "TextFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "textSmall",
                type = "textSmall",
                text = "TextSmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),

            SDUiButton(
                id = "tertiaryFull",
                type = "tertiaryFull",
                text = "TertiaryFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "tertiarySmall",
                type = "tertiarySmall",
                text = "TertiarySmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),

            SDUiButton(
                id = "outlinedFull",
                type = "outlinedFull",
                text = "OutlinedFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "outlinedSmall",
                type = "outlinedSmall",
                text = "OutlinedSmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "tertiaryNegativeFull",
                type = "tertiaryNegativeFull",
                text = "TertiaryNegativeFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "tertiaryNegativeSmall",
                type = "tertiaryNegativeSmall",
                text = "TertiaryNegativeSmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "textNegativeFull",
                type = "textNegativeFull",
                text = "TextNegativeFull",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "textNegativeSmall",
                type = "textNegativeSmall",
                text = "TextNegativeSmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "icon",
                type = "icon",
                text = "Icon",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "iconSmall",
                type = "iconSmall",
                text = "IconSmall",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
            SDUiButton(
                id = "unknownType",
                type = "unknownType",
                text = "UnknownType",
                iconName = "ic_info_circle",
                isLoading = false,
            ),
        )
    )
        .Ui(Modifier.padding(16.dp))
}
