/*
 * Draws a one-based number and divider in the margin of a paragraph's first line. It uses the
 * emphasis color when emphasized, and it reserves a fixed indent on every line.
 */
package com.alvetec.rdcframework.views

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import java.util.Locale

/**
 * Simple leading margin span that inserts a numbered divider at the beginning of a paragraph.
 */
internal class NumberedDividerSpan(private val indent: Int,
                                   private val index: Int,
                                   private val divider: String,
                                   private val emphasized: Boolean,
                                   private val primaryColor: Int,
                                   private val emphasisColor: Int) : LeadingMarginSpan {

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence,
                                   start: Int, end: Int, first: Boolean, layout: Layout) {
        // Sets the color on the Paint that the layout passes in.
        paint.color = if (emphasized) emphasisColor else primaryColor
        if (first) {
            // Locale.US keeps the digits ASCII; index 0 with divider "." draws "1.".
            val number = String.format(Locale.US, "%d%s", index + 1, divider)
            canvas.drawText(number, x.toFloat(), baseline.toFloat(), paint)
        }
    }

    /**
     * The same indent for first and wrapped lines keeps the text aligned after the number.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return indent
    }
}
