/*
 * Lays out twenty-one buttons in a column, one ButtonKt.ByName call each, with every call passing
 * Element.Button, Icon.InfoCircle and its own ButtonLambda22ClickN handler. The object has the
 * shape of a Column content lambda: it receives a ColumnScope, the Composer and a changed-flags
 * Int. Its invoke either emits the whole list in a fixed order or, when the flags and
 * composer.skipping allow it, skips the group in one step. While tracing is active, the emitted
 * work is wrapped in a trace section. No state is held between calls, and the composer is threaded
 * into every call.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A singleton object with no fields, so every reference to it yields the same function instance.
 */
internal object ButtonLambda22 : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body unless the masked flags equal 0x10 and the composer is skipping. Example:
        // changed = 0x10 gives 0x10 and 0x51 = 0x10, so with skipping true the else branch skips.
        // changed = 0x11 gives 0x11, which differs, so every button is emitted again. With
        // skipping false the body always runs, whatever the flags.
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            // The trace start is emitted only while a trace is being recorded, so the normal path
            // avoids that call; the key, changed and the label string identify this block in the
            // trace.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1727185903,
                    changed,
                    -1,
                    "me.greenlight.ui.element.ComposableSingletons\$ButtonKt.lambda-29.<anonymous> (Button.kt:1507)"
                )
            }
            // Every ByName call here shares one layout: Element.Button, a lowercase name, a
            // capitalized label, its own click object, null, Icon.InfoCircle, then null and two
            // false values, the composer, and a pair of integer literals. That pair is 200118 and
            // 232 wherever no IconPlacement is passed. The call order fixes the top-to-bottom
            // order of the buttons in the column.
            ButtonKt.ByName(
                Element.Button,
                "primaryFull",
                "PrimaryFull",
                ButtonLambda22Click1,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "primarySmall",
                "PrimarySmall",
                ButtonLambda22Click2,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "secondaryFull",
                "SecondaryFull",
                ButtonLambda22Click3,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "secondarySmall",
                "SecondarySmall",
                ButtonLambda22Click4,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "textFull",
                "TextFull",
                ButtonLambda22Click5,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            // This second textFull entry uses the same names as the call above but inserts
            // IconPlacement.Trailing after the icon, making thirteen arguments, with its own
            // literal pair 1772982 and 456. The column therefore shows textFull twice.
            ButtonKt.ByName(
                Element.Button,
                "textFull",
                "TextFull",
                ButtonLambda22Click6,
                null,
                Icon.InfoCircle,
                IconPlacement.Trailing,
                null,
                false,
                false,
                composer,
                1772982,
                456,
            )
            ButtonKt.ByName(
                Element.Button,
                "textSmall",
                "TextSmall",
                ButtonLambda22Click7,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            // The same pairing applies to textSmall: a plain call above and this one with
            // IconPlacement.Trailing and the 1772982 and 456 literals, so textSmall also appears
            // twice.
            ButtonKt.ByName(
                Element.Button,
                "textSmall",
                "TextSmall",
                ButtonLambda22Click8,
                null,
                Icon.InfoCircle,
                IconPlacement.Trailing,
                null,
                false,
                false,
                composer,
                1772982,
                456,
            )
            ButtonKt.ByName(
                Element.Button,
                "tertiaryFull",
                "TertiaryFull",
                ButtonLambda22Click9,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "tertiarySmall",
                "TertiarySmall",
                ButtonLambda22Click10,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "outlinedFull",
                "OutlinedFull",
                ButtonLambda22Click11,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "outlinedSmall",
                "OutlinedSmall",
                ButtonLambda22Click12,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            // The negative names follow the same Full then Small pattern as the plain styles
            // above, each with its own click object.
            ButtonKt.ByName(
                Element.Button,
                "secondaryNegativeFull",
                "SecondaryNegativeFull",
                ButtonLambda22Click13,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "secondaryNegativeSmall",
                "SecondaryNegativeSmall",
                ButtonLambda22Click14,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "tertiaryNegativeFull",
                "TertiaryNegativeFull",
                ButtonLambda22Click15,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "tertiaryNegativeSmall",
                "TertiaryNegativeSmall",
                ButtonLambda22Click16,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "textNegativeFull",
                "TextNegativeFull",
                ButtonLambda22Click17,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "textNegativeSmall",
                "TextNegativeSmall",
                ButtonLambda22Click18,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "icon",
                "Icon",
                ButtonLambda22Click19,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            ButtonKt.ByName(
                Element.Button,
                "iconSmall",
                "IconSmall",
                ButtonLambda22Click20,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            // The last call passes "unknown", a name that matches none of the others in this list,
            // with the label UnknownName and the handler ButtonLambda22Click21.
            ButtonKt.ByName(
                Element.Button,
                "unknown",
                "UnknownName",
                ButtonLambda22Click21,
                null,
                Icon.InfoCircle,
                null,
                false,
                false,
                composer,
                200118,
                232,
            )
            // Closes the trace section only when tracing is in progress, mirroring the start check
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // In the skipping branch nothing is emitted and the composer jumps past this group, so
            // the buttons keep what the previous composition produced.
            composer.skipToGroupEnd()
        }
    }
}
