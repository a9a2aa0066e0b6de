/*
 * Renders ColorPreviewTable.Horizontal_TN_CM5M with the title "Button.ByName()" and
 * ComposableSingletonsButtonKt.lambda_29 as its content. Unlike the column lambdas, it takes no
 * scope, only the composer and the changed flags.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import me.greenlight.ui.ColorPreviewTable

internal object ButtonLambda24 : Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Uses mask 0xb against 2. With changed = 2 and skipping true, the table is skipped.
        // changed = 3 masks to 3 and runs, as does any call while skipping is false.
        if (changed and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -734741706,
                    changed,
                    -1,
                    "me.greenlight.ui.element.ComposableSingletons\$ButtonKt.lambda-30.<anonymous> (Button.kt:1506)"
                )
            }
            ColorPreviewTable.Horizontal_TN_CM5M(
                null,
                "Button.ByName()",
                0.0f,
                null,
                ComposableSingletonsButtonKt.lambda_29,
                composer,
                221232,
                13,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
