// Stand-in for the check image processing library (com.alvetec.viplibrary), which is not
// available: it crops nothing and finds no issues, it only makes the colour and black-and-white
// images (bitmaps and JPEG data) the deposit framework stores, and tests no endorsement.
package com.alvetec.viplibrary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class VIPLibrary {

    /**
     * Returns "imageColor"/"imageBW" (Bitmap), "imageColorData"/"imageBWData" (JPEG bytes) and an
     * empty "errors" array.
     */
    fun processImage(bitmap: Bitmap, checkRect: Rect?, normalizedRect: RectF, brightness: Float): JSONObject {
        val bw = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val offset = (brightness - 0.5f) * 255f
        matrix.postConcat(ColorMatrix(floatArrayOf(
            1f, 0f, 0f, 0f, offset,
            0f, 1f, 0f, 0f, offset,
            0f, 0f, 1f, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        )))
        Canvas(bw).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        val result = JSONObject()
        result.put("imageColor", bitmap)
        result.put("imageBW", bw)
        result.put("imageColorData", jpeg(bitmap))
        result.put("imageBWData", jpeg(bw))
        result.put("errors", JSONArray())
        return result
    }

    private fun jpeg(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }

    companion object {
        fun testRearEndorsement(
            bitmap: Bitmap,
            keywords: List<String>,
            mode: Int,
            label: String?,
            text: String?
        ): RearEndorsementTest.IURearEndorsement = RearEndorsementTest.IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED
    }
}
