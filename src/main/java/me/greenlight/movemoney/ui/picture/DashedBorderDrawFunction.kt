/*
 * Draws a dashed, rounded rectangle over the whole draw area using the stored stroke width, dash
 * sizes, corner radius and colour.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DashedBorderDrawFunction(
    private val strokeWidthPx: Float,
    private val length: Float,
    private val interval: Float,
    private val cornerRadiusPx: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Dashes alternate length pixels drawn and interval pixels skipped, starting at phase 0;
        // for example, 10 and 5 give 10 on, 5 off, repeating.
        val stroke = Stroke(
            width = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(length, interval), 0f)
        )
        val cornerRadius = CornerRadius(cornerRadiusPx)
        // With no offset or size given, the rectangle fills the full DrawScope size, and the
        // stroke is centred on that edge.
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = cornerRadius,
            style = stroke
        )
    }
}
