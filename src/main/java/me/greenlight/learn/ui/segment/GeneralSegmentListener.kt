/*
 * Lets a segment screen announce its start, with button text and click action, and its end.
 */
package me.greenlight.learn.ui.segment

import android.view.View

import me.greenlight.learn.ui.model.EndSegmentData

interface GeneralSegmentListener {
    fun onSegmentStart(text: String, onClickListener: View.OnClickListener)
    fun onSegmentEnd(endSegmentData: EndSegmentData)
}
