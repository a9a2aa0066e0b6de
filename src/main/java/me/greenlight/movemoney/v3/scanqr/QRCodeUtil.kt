/*
 * Turns a string into a QR code image: createBitMap has ZXing encode it into a BitMatrix of the
 * requested size, then asBitMap paints each cell into an ARGB_8888 bitmap.
 */
package me.greenlight.movemoney.v3.scanqr

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import me.greenlight.common.utils.GLLog

internal object QRCodeUtil {

    private const val TAG = "QRCodeUtil"

    private fun asBitMap(matrix: BitMatrix, backgroundColor: Int, contentColor: Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0..<height) {
            val offset = y * width
            for (x in 0..<width) {
                // Pixels are stored row by row, so cell (x, y) goes to index y * width + x; in a
                // 3-wide matrix, (2, 1) lands at index 5.
                pixels[offset + x] = if (matrix[x, y]) contentColor else backgroundColor
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    internal fun createBitMap(
        value: String,
        width: Int,
        height: Int,
        backgroundColor: Int,
        contentColor: Int,
    ): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val matrix = writer.encode(value, BarcodeFormat.QR_CODE, width, height, null)
            asBitMap(matrix, backgroundColor, contentColor)
        } catch (e: Exception) {
            // Any exception from encoding or drawing is logged and returned as null, so callers
            // must handle a missing image.
            GLLog.e("QRCodeUtil", "Error creating bitmap: ${e.message.orEmpty()}")
            null
        }
    }
}
