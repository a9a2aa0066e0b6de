package me.greenlight.common.extensions

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.StyleRes

/**
 * Build from a list of spannableString
 *
 */
fun List<SpannableString>.build(): SpannableStringBuilder = SpannableStringBuilder().apply {
    // Pieces are appended in list order; an empty list yields an empty builder.
    this@build.forEach {
        this.append(it)
    }
}

/**
 * call action when the Spannable is clicked
 * @param context The context
 * @param isUnderlineText Whether the text is underlined or not
 * @param action the block of code to execute
 * @param start The char number to start the change from
 * @param end The char number to end the change at
 * @return [SpannableString]
 */
fun SpannableString.toHyperLink(
    context: Context,
    start: Int = 0,
    end: Int = length,
    isUnderlineText: Boolean = false,
    action: () -> Unit
): SpannableString {
    // Mutates the receiver and returns it, so chained calls stack spans on one object; start and
    // end must satisfy 0 <= start <= end <= length.
    this.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline first; the two assignments
                // below override both, so they must stay after this call.
                super.updateDrawState(ds)
                // fixme: we need to create a custom type assistant to pass this already defined color
                val myColor = Color.parseColor("#035C67")
                ds.color = myColor
                ds.isUnderlineText = isUnderlineText
            }
        },
        start,
        end,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * toStyle Style the text
 * @receiver SpannableString
 * @param style the Style you want to add e.g Bold
 * @return [SpannableString]
 */
fun SpannableString.toStyle(style: Int): SpannableString {
    this.setSpan(
        StyleSpan(style),
        0,
        this.length,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * withColor Color the text
 * @receiver SpannableString
 * @param color the color you want to use
 * @return [SpannableString]
 */
fun SpannableString.withColor(color: Int): SpannableString {
    this.setSpan(
        ForegroundColorSpan(color),
        0,
        this.length,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Style text
 * @receiver SpannableString
 * @param context The context
 * @param textAppearanceRes The style resource to apply to the text
 * @return [SpannableString]
 */
fun SpannableString.withTextAppearance(context: Context, @StyleRes textAppearanceRes: Int): SpannableString {
    // Inclusive start means text later inserted at the very beginning also takes this appearance;
    // text inserted at the end does not.
    this.setSpan(
        TextAppearanceSpan(context, textAppearanceRes),
        0,
        this.length,
        android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
