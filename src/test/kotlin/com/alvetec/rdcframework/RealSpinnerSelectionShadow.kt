package com.alvetec.rdcframework

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's spinner shadow calls the selection listener from setSelection with a null view;
 * this one leaves the notification to the spinner's own layout, as on a device.
 */
@Implements(AbsSpinner::class)
class RealSpinnerSelectionShadow : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        reflector(SpinnerReflector::class.java, spinner).setSelection(position)
    }

    @ForType(AbsSpinner::class)
    interface SpinnerReflector {
        @Direct
        fun setSelection(position: Int)
    }
}
