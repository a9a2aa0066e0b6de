package me.greenlight.ui.element

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Модификатор [LayoutModifier], который устанавливает минимальный размер для входящего layout.
 * Предоставленный [minimumSize] будет применен относительно входящего layout, чье положение
 * выравнивается по центру относительно своего измерения.
 *
 * @param minimumSize Минимальный размер для захвата входящего layout. Если этот размер больше
 * входящего layout, то модифицированный layout будет размещен в центре со смещением
 * относительно левого верхнего угла.
 */
class MinimumTouchTargetModifier(val minimumSize: DpSize) : LayoutModifier {

    /**
     * Equality and hash depend only on minimumSize, so two instances with the same size compare
     * equal and Compose can treat them as the same modifier.
     */
    override fun equals(other: Any?): Boolean {
        val modifier = other as? MinimumTouchTargetModifier ?: return false
        return minimumSize == modifier.minimumSize
    }

    override fun hashCode(): Int {
        return minimumSize.hashCode()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the incoming constraints unchanged, so it may come out
        // smaller than minimumSize.
        val measured: Placeable = measurable.measure(constraints)
        // Each side grows to at least the minimum. For example, a 30px child with a 48px minimum
        // gives a 48px layout.
        val width = max(measured.width, minimumSize.width.roundToPx())
        val height = max(measured.height, minimumSize.height.roundToPx())
        return layout(width, height) {
            // The child is centred in the extra space. With 48 and 30 the offset is 9. An odd gap
            // such as 19 gives 9.5, which rounds to 10.
            val centerX = ((width - measured.width) / 2f).roundToInt()
            val centerY = ((height - measured.height) / 2f).roundToInt()
            measured.place(centerX, centerY)
        }
    }
}
