package com.alvetec.rdcframework.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/** The square shown where the camera focuses. */
class FocusRectView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * context.resources.displayMetrics.density
        color = AmountFormatter2.getInstance().accentColor(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        canvas.drawRect(inset, inset, width - inset, height - inset, paint)
    }
}
