/*
 * Shows a horizontal ColorPreviewTable titled "Small With Icon" with
 * ComposableSingletonsButtonKt.lambda_19 as its content. When the flags masked with 11 equal 2 and
 * the composer is skipping, it calls skipToGroupEnd. Otherwise it draws the table, wrapping the
 * call in trace events only while tracing is in progress.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import me.greenlight.ui.ColorPreviewTable

internal object ButtonSingleton13 : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1150241112, changed, -1, "me.greenlight.ui.element.ComposableSingletons${'$'}ButtonKt.lambda-20.<anonymous> (Button.kt:1429)")
            }
            ColorPreviewTable.Horizontal_TN_CM5M(null, "Small With Icon", 0.0f, null, ComposableSingletonsButtonKt.lambda_19, composer, 221232, 13)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
