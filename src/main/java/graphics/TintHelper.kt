package graphics

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables; callers mutate() a shared drawable first. */
object TintHelper {
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        DrawableCompat.setTint(drawable, color)
    }
}
