/*
 * Base FrameLayout for fly-up views that holds a continue callback. Subclasses call
 * invokeContinue, and code within the module sets continueClickListener, which by default does
 * nothing.
 */
package me.greenlight.learn.ui.view.flyup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class FlyUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal var continueClickListener: () -> Unit = {}

    fun invokeContinue() {
        continueClickListener.invoke()
    }
}
