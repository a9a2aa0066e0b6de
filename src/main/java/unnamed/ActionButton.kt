/*
 * Plain AppCompatButton subclass; the shorter constructors chain to the three-argument one,
 * passing null attributes and a zero default style attribute.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class ActionButton : AppCompatButton {
    constructor (context: Context) : this(context, null) {}
    constructor (
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs,0) {}
    constructor (
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
    }
}
