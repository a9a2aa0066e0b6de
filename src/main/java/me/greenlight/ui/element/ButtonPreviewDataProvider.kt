/*
 * Feeds Compose preview tooling a fixed catalogue of button states, one ButtonPreviewData for each
 * preview to render. Data flows one way: the preview framework reads values and hands each element
 * to a preview that declares this provider, so the class holds no state and needs no call order.
 * The catalogue holds 18 groups of four entries, 72 in all. Every entry in a group shares the same
 * name, and each group follows the same pattern: plain, with Icon.Add, disabled, and loading.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

/**
 * Провайдер данных для кнопок - чтобы задавать различные для состояния кнопки
 */
class ButtonPreviewDataProvider : PreviewParameterProvider<ButtonPreviewData> {
    /**
     * This is a getter with no backing field, so every read builds a fresh array and wraps it with
     * sequenceOf through the spread operator; the tooling sees the entries in exactly the listed
     * order. Only the "with icon" entry in each group has a non-null icon, and the other three
     * pass null. Loading entries set enabled = false together with loading = true, so no entry
     * here is both enabled and loading. The name repeats across four entries, so it cannot
     * identify a single preview; the title is the only field that differs in every entry.
     */
    override val values: Sequence<ButtonPreviewData>
        get() = sequenceOf(
            *arrayOf(
                ButtonPreviewData("primaryFull", "Primary Full", null, enabled = true, loading = false),
                ButtonPreviewData("primaryFull", "Primary Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("primaryFull", "Primary Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("primaryFull", "Primary Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("primarySmall", "Primary Small", null, enabled = true, loading = false),
                ButtonPreviewData("primarySmall", "Primary Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("primarySmall", "Primary Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("primarySmall", "Primary Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("secondaryFull", "Secondary Full", null, enabled = true, loading = false),
                ButtonPreviewData(
                    "secondaryFull",
                    "Secondary Full with icon",
                    Icon.Add,
                    enabled = true,
                    loading = false
                ),
                ButtonPreviewData("secondaryFull", "Secondary Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("secondaryFull", "Secondary Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("secondarySmall", "Secondary Small", null, enabled = true, loading = false),
                ButtonPreviewData(
                    "secondarySmall",
                    "Secondary Small with icon",
                    Icon.Add,
                    enabled = true,
                    loading = false
                ),
                ButtonPreviewData("secondarySmall", "Secondary Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("secondarySmall", "Secondary Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("textFull", "Text Full", null, enabled = true, loading = false),
                ButtonPreviewData("textFull", "Text Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("textFull", "Text Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("textFull", "Text Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("textSmall", "Text Small", null, enabled = true, loading = false),
                ButtonPreviewData("textSmall", "Text Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("textSmall", "Text Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("textSmall", "Text Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("tertiaryFull", "Tertiary Full", null, enabled = true, loading = false),
                ButtonPreviewData("tertiaryFull", "Tertiary Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("tertiaryFull", "Tertiary Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("tertiaryFull", "Tertiary Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("tertiarySmall", "Tertiary Small", null, enabled = true, loading = false),
                ButtonPreviewData("tertiarySmall", "Tertiary Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("tertiarySmall", "Tertiary Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("tertiarySmall", "Tertiary Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("outlinedFull", "Outlined Full", null, enabled = true, loading = false),
                ButtonPreviewData("outlinedFull", "Outlined Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("outlinedFull", "Outlined Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("outlinedFull", "Outlined Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("outlinedSmall", "Outlined Small", null, enabled = true, loading = false),
                ButtonPreviewData("outlinedSmall", "Outlined Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("outlinedSmall", "Outlined Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("outlinedSmall", "Outlined Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("secondaryNegativeFull", "SecondaryNegative Full", null, enabled = true, loading = false),
                ButtonPreviewData("secondaryNegativeFull", "SecondaryNegative Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("secondaryNegativeFull", "SecondaryNegative Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("secondaryNegativeFull", "SecondaryNegative Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("secondaryNegativeSmall", "SecondaryNegative Small", null, enabled = true, loading = false),
                ButtonPreviewData("secondaryNegativeSmall", "SecondaryNegative Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("secondaryNegativeSmall", "SecondaryNegative Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("secondaryNegativeSmall", "SecondaryNegative Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("tertiaryNegativeFull", "TertiaryNegative Full", null, enabled = true, loading = false),
                ButtonPreviewData("tertiaryNegativeFull", "TertiaryNegative Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("tertiaryNegativeFull", "TertiaryNegative Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("tertiaryNegativeFull", "TertiaryNegative Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("tertiaryNegativeSmall", "TertiaryNegative Small", null, enabled = true, loading = false),
                ButtonPreviewData("tertiaryNegativeSmall", "TertiaryNegative Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("tertiaryNegativeSmall", "TertiaryNegative Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("tertiaryNegativeSmall", "TertiaryNegative Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("textNegativeFull", "TextNegative Full", null, enabled = true, loading = false),
                ButtonPreviewData("textNegativeFull", "TextNegative Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("textNegativeFull", "TextNegative Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("textNegativeFull", "TextNegative Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("textNegativeSmall", "TextNegative Small", null, enabled = true, loading = false),
                ButtonPreviewData("textNegativeSmall", "TextNegative Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("textNegativeSmall", "TextNegative Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("textNegativeSmall", "TextNegative Small loading", null, enabled = false, loading = true),

                ButtonPreviewData("icon", "Icon Full", null, enabled = true, loading = false),
                ButtonPreviewData("icon", "Icon Full with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("icon", "Icon Full disabled", null, enabled = false, loading = false),
                ButtonPreviewData("icon", "Icon Full loading", null, enabled = false, loading = true),

                ButtonPreviewData("iconSmall", "Icon Small", null, enabled = true, loading = false),
                ButtonPreviewData("iconSmall", "Icon Small with icon", Icon.Add, enabled = true, loading = false),
                ButtonPreviewData("iconSmall", "Icon Small disabled", null, enabled = false, loading = false),
                ButtonPreviewData("iconSmall", "Icon Small loading", null, enabled = false, loading = true),

            )
        )
}
