package androidx.activity

import android.graphics.Rect
import android.view.View

/** Returns the visible rectangle of a view in global coordinates. */
object k0_2 {
    @JvmStatic
    @Suppress("DocumentExceptions")
    fun a(view: View): Rect = b(view)

    @JvmStatic
    @Suppress("DocumentExceptions")
    fun b(view: View): Rect {
        // The Boolean result is discarded, so a fully hidden view cannot be told apart from its
        // rectangle.
        return Rect().apply { view.getGlobalVisibleRect(this) }
    }
}
