/*
 * Cache-draw block for a dashed rounded border: each cache build wraps the same five settings into
 * a DashedBorderDrawFunction and registers it for drawing.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class DashedBorderCacheFunction(
    private val strokeWidthPx: Float,
    private val length: Float,
    private val interval: Float,
    private val cornerRadiusPx: Float,
    private val color: Color,
) : (CacheDrawScope) -> DrawResult {
    /**
     * onDrawBehind runs before the node's own content, so the border sits underneath it.
     */
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult = drawWithCache.onDrawBehind(
        DashedBorderDrawFunction(
            strokeWidthPx,
            length,
            interval,
            cornerRadiusPx,
            color
        )
    )
}
