package me.greenlight.learn.ui.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * scaledDensity includes the user's font scale. The 0.5f rounds a later toInt, so 10f at
 * scaledDensity 2.0 gives 20.5f, which becomes 20.
 */
internal fun Float.toPx(context: Context): Float = this * context.resources.displayMetrics.scaledDensity + 0.5f

/**
 * Text view whose glyphs are drawn with an outline: the text is first stroked in [outlineColor],
 * then filled in the regular text colour on top.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var outlineColor: Int = Color.BLACK

    var outlineWidth: Float = 2f.toPx(context)

    private var isDrawingOutline = false

    // Switching colours while drawing must not schedule another draw.
    override fun invalidate() {
        if (!isDrawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val fillColors = textColors
        isDrawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        setTextColor(outlineColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        super.onDraw(canvas)
        isDrawingOutline = false
    }
}
