/*
 * Lets the page read a QR code from a new camera preview picture or from a photo chosen in the
 * picker. Both results end in sendCode, which decodes with ZXing and sends a JSON object with a
 * qrCode field through PermissionHandler.sendJsonCallback; a cancelled camera or picker sends
 * nothing.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/** Reads a QR code from a camera picture or a photo and hands its text to the page. */
class QrCodeBridge(
    private val fragment: BridgeFragment,
    private val evaluateJS: (String) -> Unit
) : QrCodeJsApi {

    private val cameraLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap -> bitmap?.let { sendCode(it) } }

    private val photoLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let { onPhotoPicked(it) } }

    @JavascriptInterface
    override fun scanQRCode() {
        cameraLauncher.launch(null)
    }

    @JavascriptInterface
    override fun selectQRCodeFromPhotos() {
        photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onPhotoPicked(uri: Uri) {
        val source = ImageDecoder.createSource(fragment.requireContext().contentResolver, uri)
        // The decoded bitmap is copied to ARGB_8888 so that getPixels can read it, since
        // ImageDecoder may return a hardware bitmap whose pixels cannot be read.
        val bitmap = ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.ARGB_8888, false)
        sendCode(bitmap)
    }

    private fun sendCode(bitmap: Bitmap) {
        // A picture without a readable code sends an empty qrCode string, not null.
        PermissionHandler.sendJsonCallback(evaluateJS, JSONObject().put("qrCode", decode(bitmap) ?: ""))
    }

    companion object {
        /** The QR code's text, or null when the picture holds none. */
        fun decode(bitmap: Bitmap): String? {
            // One int per pixel, e.g. 640 by 480 gives 307200 entries, in the packed ARGB form
            // that RGBLuminanceSource reads.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: Exception) {
                null
            }
        }
    }
}
