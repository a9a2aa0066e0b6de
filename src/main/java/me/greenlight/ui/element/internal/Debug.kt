/*
 * Draws a debug overlay on composables when componentDebug is true: a red 1dp border plus a
 * top-right label naming the calling function, with optional prefix and suffix. All overlays share
 * one paint and one bounds rectangle, and each draw sets them up again before using them.
 */
package me.greenlight.ui.element.internal

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.graphics.Color as AndroidColor
import android.graphics.Rect as AndroidRect

val tokenLabelPaint = Paint().asFrameworkPaint().apply {
    isAntiAlias = true
    color = AndroidColor.RED
    typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
}

/**
 * Reused by every draw; getTextBounds overwrites it before it is read.
 */
val bounds = AndroidRect()

/**
 * Defaults to false, so overlays appear only where a provider sets it to true.
 */
val componentDebug: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** Requires framework APIs, can only be used on Android */
@Composable
fun Modifier.debuggableRender(
    prefix: String = "",
    suffix: String = "",
): Modifier = when {
    componentDebug.current -> {
        // Frame 0 is this function, so frame 1 is the composable that applied the modifier.
        val caller = Throwable("Debug").stackTrace[1]
        // Keeps the text before the first hyphen, e.g. "Card-abc" becomes "Card".
        val functionName = caller.methodName.split("-")[0]
        val label = "$prefix$functionName$suffix"

        this.drawWithContent(
            remember<ContentDrawScope.() -> Unit>(label) {
                {
                    drawContent()
                    val border = 1.dp.toPx()
                    drawRect(
                        color = Color.Red,
                        style = Stroke(border),
                    )
                    with(tokenLabelPaint) {
                        textSize = 10.sp.toPx()
                        getTextBounds(label, 0, label.length, bounds)
                        // Using the text height as the baseline puts the label just under the top
                        // edge, e.g. 9px text with a 3px border lands at y 12.
                        val baseline = bounds.height()
                        // Setting x to width minus text width minus border right-aligns the label:
                        // 200 - 60 - 3 = 137.
                        val right = measureText(label)
                        drawIntoCanvas { canvas ->
                            canvas.nativeCanvas.drawText(
                                label,
                                size.width - right - border,
                                baseline + border,
                                tokenLabelPaint
                            )
                        }
                    }
                }
            }
        )
    }
    else -> this
}
