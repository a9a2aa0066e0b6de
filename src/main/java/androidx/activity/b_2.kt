package androidx.activity

import android.window.BackEvent
import androidx.annotation.FloatRange

/**
 * A compatibility wrapper for a [android.window.BackEvent], holding the touch position, how far
 * along the back gesture is (between 0 and 1) and the edge the swipe starts from.
 *
 * @param touchX X location of the touch point of this event.
 * @param touchY Y location of the touch point of this event.
 * @param progress Value between 0 and 1 on how far along the back gesture is.
 * @param swipeEdge Indicates which edge the swipe starts from.
 */
class b_2(
    touchX: Float,
    touchY: Float,
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    swipeEdge: Int
) {
    @JvmField
    val a: Float = touchX

    @JvmField
    val b: Float = touchY

    /**
     * The 0 to 1 range is only declared by the annotation and is not checked here.
     */
    @JvmField
    val c: Float = progress

    @JvmField
    val d: Int = swipeEdge

    /**
     * The four values are read from the platform event, in constructor parameter order.
     */
    constructor(
        backEvent: BackEvent
    ) : this(
        backEvent.touchX,
        backEvent.touchY,
        backEvent.progress,
        backEvent.swipeEdge
    )

    /** Returns the progress. */
    fun a(): Float = c

    /** Returns the swipe edge. */
    fun b(): Int = d

    /** Returns the touch Y location. */
    fun c(): Float = b

    override fun toString(): String {
        return "BackEventCompat{" +
                "touchX=" + a +
                ", touchY=" + b +
                ", progress=" + c +
                ", swipeEdge=" + d +
                '}'
    }

    companion object a_2
}
