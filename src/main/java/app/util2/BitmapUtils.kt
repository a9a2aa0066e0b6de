/*
 * Decodes images at reduced resolution, draws drawable resources into fixed-size bitmaps, and
 * turns bytes into an MD5 hash encoded as Base64. decodeSampledBitmap first reads only the image
 * bounds, then passes them to calculateInSampleSize to choose a power-of-two downscale factor, and
 * decodes again with that factor.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Base64
import java.security.MessageDigest

object BitmapUtils {
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int): Int {
        // Raw width of image
        val width: Int = options.outWidth
        var inSampleSize = 1

        if (width > reqWidth) {
            val halfWidth: Int = width / 2
            // For a positive reqWidth, the factor doubles while half the width still meets
            // reqWidth: width 1000 and reqWidth 200 go 1, 2, 4 (125 < 200), giving a 250 px
            // result.
            while ((halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun drawableToBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        val drawable: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, resId)
        if (drawable == null) {
            return null
        }

        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        // Setting the bounds to the bitmap size stretches the drawable to width by height,
        // whatever its own size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun decodeSampledBitmap(image: ByteArray, reqWidth: Int): Bitmap {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeByteArray(image, 0, image.size, options)

        options.inSampleSize = calculateInSampleSize(options, reqWidth)
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeByteArray(image, 0, image.size, options)
    }

    fun md5Base64(inputBytes: ByteArray): String {
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            val hash: ByteArray = md.digest(inputBytes)
            // The DEFAULT flag ends the output with a newline, so the returned string has a
            // trailing line break.
            val result: String = Base64.encodeToString(hash, Base64.DEFAULT)
            return result
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

}
