/*
 * Builds seventeen SDUiButton values, one per button type string, and renders them as one padded
 * column so every style can be checked in a single view. Each button takes its id from its type
 * and its label from the same word capitalised, so the row for textNegativeSmall reads
 * "TextNegativeSmall" and a label that does not match its look stands out. Every row shares one
 * icon, no cta, no accessibility label and isDisabled false, so only the type changes from row to
 * row. The buttons are plain constructor calls, and nothing is drawn until Ui is called on the
 * VerticalList at the end.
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
 * Preview of every button type, enabled. SDUiButtonPreview2 lists the same types in the same
 * order. Add or remove a type in both files so the two stay comparable row by row. The ColumnScope receiver means this can only be called where a ColumnScope is in scope.
 */
@Preview
@Composable
private fun ColumnScope.SDUiButtonPreview1() {
    // The list is built first and then drawn by the trailing Ui call, which puts 16 dp of padding
    // around the whole column rather than around each button. The types come in Full and Small
    // pairs (primary, secondary, text, tertiary, outlined, tertiaryNegative, textNegative), then
    // icon and iconSmall, then unknownType. unknownType is a string that none of the other rows
    // use, so its row shows what SDUiButton draws for a type outside the named set. The icon and
    // iconSmall rows still pass label text, so the preview also shows how those two types handle a
    // label.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiButton(
                id = "primaryFull",
                buttonType = "primaryFull",
                text = "PrimaryFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "primarySmall",
                buttonType = "primarySmall",
                text = "PrimarySmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "secondaryFull",
                buttonType = "secondaryFull",
                text = "SecondaryFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "secondarySmall",
                buttonType = "secondarySmall",
                text = "SecondarySmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "textFull",
                buttonType = "textFull",
                text = "TextFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "textSmall",
                buttonType = "textSmall",
                text = "TextSmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),

            SDUiButton(
                id = "tertiaryFull",
                buttonType = "tertiaryFull",
                text = "TertiaryFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "tertiarySmall",
                buttonType = "tertiarySmall",
                text = "TertiarySmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),

            SDUiButton(
                id = "outlinedFull",
                buttonType = "outlinedFull",
                text = "OutlinedFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "outlinedSmall",
                buttonType = "outlinedSmall",
                text = "OutlinedSmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "tertiaryNegativeFull",
                buttonType = "tertiaryNegativeFull",
                text = "TertiaryNegativeFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "tertiaryNegativeSmall",
                buttonType = "tertiaryNegativeSmall",
                text = "TertiaryNegativeSmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "textNegativeFull",
                buttonType = "textNegativeFull",
                text = "TextNegativeFull",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "textNegativeSmall",
                buttonType = "textNegativeSmall",
                text = "TextNegativeSmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "icon",
                buttonType = "icon",
                text = "Icon",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "iconSmall",
                buttonType = "iconSmall",
                text = "IconSmall",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
            SDUiButton(
                id = "unknownType",
                buttonType = "unknownType",
                text = "UnknownType",
                iconName = "ic_info_circle",
                cta = null,
                ctaAccessibilityLabel = null,
                isDisabled = false,
            ),
        )
    )
        .Ui(Modifier.padding(16.dp))
}
