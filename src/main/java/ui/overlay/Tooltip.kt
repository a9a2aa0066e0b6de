/*
 * Shows a popup bubble with a message and a dismiss button above an anchor view, styled with fonts
 * and colours from AmountFormatter2. Builder collects the settings, inflates the layout and
 * constructs the popup, which styles its views and measures its content once. showAt then uses
 * that measured size to move the pointer and offsets so the bubble fits the screen. A companion
 * flag tracks whether a tooltip is showing, and a dismiss-button press stores false under the
 * preference key in "RDCSettings".
 */
package ui.overlay

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.ViewStyler

/**
 * Passing true as the focusable argument makes the popup take focus; the WRAP_CONTENT width is
 * replaced by the measured width at the end of init.
 */
class Tooltip constructor(contentView: View, val context: Context, messageText: String?, dismissalText: String?, messageColor: Int,
                          dismissalColor: Int, tooltipColor: Int, leftDrawableId: Int,
                          var pointerPosition: Float, val tooltipPref: String?) : PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    val dismissButton: Button
    private val contentView: View
    val pointerGuideline: Guideline
    /**
     * Offsets are set only by showAt and are relative to the anchor's bottom-left corner, as
     * showAsDropDown expects.
     */
    private var xOffset = 0
    private var yOffset = 0

    init {
        this.contentView = contentView
        val formatter = AmountFormatter2.getInstance()
        val msgView = contentView.findViewById<TextView>(R.id.message_view)
        ViewStyler.applyFont(msgView, formatter.messageFont())
        msgView.text = messageText
        msgView.setTextColor(messageColor)
        // Zero means no icon; otherwise the left compound drawable (index 0) is tinted with the
        // message colour.
        if (leftDrawableId != 0) {
            msgView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0)
            msgView.compoundDrawables[0].setTint(messageColor)
        }
        val bubble = contentView.findViewById<ImageView>(R.id.bubble)
        bubble.setColorFilter(tooltipColor)
        val pointer = contentView.findViewById<ImageView>(R.id.pointer)
        pointer.setColorFilter(tooltipColor)
        pointerGuideline = contentView.findViewById(R.id.pointer_start_guideline)
        // pointerPosition is a fraction of the tooltip width, where 0 is the left edge and 1 the
        // right edge, and it places the pointer's start guideline.
        pointerGuideline.setGuidelinePercent(pointerPosition)
        this.pointerPosition = pointerPosition
        dismissButton = contentView.findViewById(R.id.dismiss_btn)
        val typeface = formatter.typeface()
        if (typeface != null) {
            dismissButton.typeface = typeface
        }
        dismissButton.setTextColor(dismissalColor)
        dismissButton.text = dismissalText
        // Measuring with UNSPECIFIED specs gives the content's natural size; showAt depends on
        // this measured width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = contentView.measuredWidth
    }

    class Builder(private val context: Context) {

        var messageText: String
        var anchorView: View? = null
        var prefKey: String
        var drawableId: Int = 0
        var pointerPosition: Float
        val messageColor: Int
        val dismissalColor: Int
        val tooltipColor: Int
        val dismissalText: String

        /**
         * The colours and dismissal text are read once here; an empty prefKey means a dismiss
         * press stores nothing, and 0.5 centres the pointer.
         */
        init {
            messageText = ""
            pointerPosition = 0.5f
            prefKey = ""
            val formatter = AmountFormatter2.getInstance()
            messageColor = formatter.messageColor(context)
            dismissalColor = formatter.dismissalColor(context)
            tooltipColor = formatter.tooltipColor(context)
            dismissalText = context.getString(R.string.rdc_tooltip_dismissal_message)
        }

        fun setMessageText(text: String): Builder {
            messageText = text
            return this
        }

        fun setAnchor(anchor: View?): Builder {
            anchorView = anchor
            return this
        }

        fun setPrefKey(pref: String): Builder {
            prefKey = pref
            return this
        }

        fun setDrawableId(drawableId: Int): Builder {
            this.drawableId = drawableId
            return this
        }


        fun setPointerPosition(pointerPosition: Float): Builder {
            this.pointerPosition = pointerPosition
            return this
        }

        /**
         * The tooltip is shown here only when an anchor was set; otherwise the caller must call
         * showAt. Any dismissal runs onDismissed and clears the shared flag.
         */
        fun build(): Tooltip {
            val inflater = LayoutInflater.from(context)
            val contentView = inflater.inflate(R.layout.rdc_tooltip, null)
            val tooltip = Tooltip(contentView, context, messageText, dismissalText, messageColor, dismissalColor, tooltipColor, drawableId, pointerPosition, prefKey)
            if (anchorView != null) {
                tooltip.showAt(anchorView!!) //Guaranteed to not be null at this point
            }

            tooltip.setOnDismissListener { onDismissed() }

            return tooltip
        }

        companion object {

            private fun onDismissed() {
                shown = false
            }
        }
    }

    /**
     * Shows the tooltip above [anchor], moving the pointer so the bubble stays within the screen width.
     */
    fun showAt(anchor: View) {

        dismissButton.setOnClickListener { onDismissClick(this, it) }

        // The context must be an Activity, or this cast throws ClassCastException.
        val activity = context as Activity
        val screenWidth = ViewStyler.screenWidth(activity)
        setBackgroundDrawable(ColorDrawable())
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val xPos = anchorLocation[0] + anchor.width / 2f
        val distanceFromRightEdge = screenWidth - xPos
        val tooltipLeftOfCenter = contentView.measuredWidth * this.pointerPosition
        val tooltipRightOfCenter = contentView.measuredWidth * (1 - pointerPosition)
        // Example: width 200, position 0.5, screen 1080, anchor centre 1020 gives 60 < 100, so the
        // position becomes 1 - 60/200 = 0.7. A centre at 50 (< 100) gives 50/200 = 0.25. The new
        // value is stored, so a later call starts from it.
        if (distanceFromRightEdge < tooltipRightOfCenter) {
            this.pointerPosition = 1 - distanceFromRightEdge / contentView.measuredWidth
        } else if (xPos < tooltipLeftOfCenter) {
            this.pointerPosition = xPos / contentView.measuredWidth
        }
        pointerGuideline.setGuidelinePercent(pointerPosition)

        // This puts the pointer over the anchor's centre. With width 200, position 0.7 and anchor
        // width 40: -140 + 20 = -120.
        xOffset = (-1 * contentView.measuredWidth * pointerPosition + anchor.width / 2).toInt()
        // Shifting up by the anchor's height plus the tooltip's height puts the bubble's bottom at
        // the anchor's top.
        yOffset = -1 * (anchor.height + contentView.measuredHeight)
        showAsDropDown(anchor, xOffset, yOffset)
        shown = true
    }

    companion object {

        /**
         * Shared by all tooltips: set by any showAt and cleared by any dismissal of a Builder-made
         * tooltip.
         */
        private var shown: Boolean = false

        fun isShown(): Boolean {
            return Tooltip.shown
        }

        private fun onDismissClick(tooltip: Tooltip, view: View) {
            val prefKey = tooltip.tooltipPref
            // A null or empty key skips the write, but the popup is still dismissed, which fires
            // its dismiss listener.
            if (prefKey != null && !prefKey.isEmpty()) {
                val sp = tooltip.context.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putBoolean(prefKey, false)
                editor.apply()
            }

            tooltip.dismiss()
        }

        /**
         * Writes the same false flag as the dismiss button; a null context makes this do nothing.
         */
        fun markDismissed(context: Context?, preferenceName: String?) {
            context?.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)?.edit()?.apply() {
                putBoolean(preferenceName, false)
                apply()
            }
        }

        /**
         * Returns true while nothing is stored for preferenceName, and false once markDismissed or
         * a keyed dismiss press has written false.
         */
        fun isDismissed(context: Context, preferenceName: String): Boolean {
            val sp = context.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
            return sp.getBoolean(preferenceName, true)
        }
    }
}
