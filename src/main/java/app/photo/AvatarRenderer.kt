/*
 * Builds a circular avatar bitmap, then wraps a bitmap in a circular drawable. createAvatar turns
 * a size in dp into pixels using the system display density, fills a circle with a random
 * translucent colour, and draws optional white text centred on it. createDrawable is separate and
 * takes any bitmap, such as one that createAvatar returns.
 */
package app.photo

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.DisplayMetrics

import java.security.SecureRandom

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

object AvatarRenderer {

    // Draws a translucent circle in a random colour with the text centred on it.
    fun createAvatar(diameterDP: Float, text: String?): Bitmap {
        val random = SecureRandom()

        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)

        // Alpha of 100 out of 255 makes the background about 39% opaque.
        val transparency = 100

        val backgroundColor: Int = Color.argb(transparency, red, green, blue)
        val textColor: Int = Color.WHITE

        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        // For example, 48 dp at densityDpi 320 gives 48 * 320 / 160 = 96 px, so the radius is 48.
        val diameterPx = diameterDP * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        val radius: Float = diameterPx / 2f

        // toInt truncates the size, and createBitmap throws if the result is 0 px.
        val bitmap = Bitmap.createBitmap(diameterPx.toInt(), diameterPx.toInt(), Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Fills the bitmap with fully transparent black, so the corners outside the circle stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        val paint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }
        canvas.drawCircle(radius, radius, radius, paint)

        if (!text.isNullOrEmpty()) {
            val textPaint = Paint().apply {
                color = textColor
                isAntiAlias = true
                // The text size in pixels equals the full diameter.
                textSize = radius * 2
            }
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)

            // Text bounds are measured from the baseline origin, so subtracting their exact centre
            // centres the glyph box; a bounds centre y of -30 gives y = radius + 30.
            val x = radius - bounds.exactCenterX()
            val y = radius - bounds.exactCenterY()

            canvas.drawText(text, x, y, textPaint)
        }

        return bitmap
    }

    fun createDrawable(resources: Resources, bitmap: Bitmap): RoundedBitmapDrawable {
        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        drawable.isCircular = true

        return drawable
    }
}
