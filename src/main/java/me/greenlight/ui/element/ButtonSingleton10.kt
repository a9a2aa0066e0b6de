/*
 * Shows a horizontal ColorPreviewTable titled "Small Disabled" whose content is
 * ComposableSingletonsButtonKt.lambda_17. It receives only the composer and change flags. When the
 * masked flags equal 2 and the composer is skipping, skipToGroupEnd replaces the whole body,
 * including the trace start and end calls.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import me.greenlight.ui.ColorPreviewTable

internal object ButtonSingleton10 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1727247867, changed, -1, "me.greenlight.ui.element.ComposableSingletons${'$'}ButtonKt.lambda-18.<anonymous> (Button.kt:1412)")
            }
            // Null and 0.0f are passed for the other table parameters.
            ColorPreviewTable.Horizontal_TN_CM5M(null, "Small Disabled", 0.0f, null, ComposableSingletonsButtonKt.lambda_17, composer, 221232, 13)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
