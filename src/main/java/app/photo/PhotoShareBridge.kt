/*
 * Lets web page JavaScript print or share photos passed as Base64 strings, through methods marked
 * with @JavascriptInterface. Printing decodes the image and hands it to PrintHelper with fit
 * scaling. Sharing writes a PNG to the external cache, inserts a JPEG copy into MediaStore through
 * saveToGallery, and opens a chooser through an activity-result launcher. When the chooser
 * returns, the launcher's callback deletes the MediaStore row recorded in savedUri, so
 * saveToGallery has to run before launch for that cleanup to find it.
 */
package app.photo

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.print.PrintHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class PhotoShareBridge(val activity: BridgeFragment) : PhotoShareContract {
    /**
     * Written only by saveToGallery and read by the launcher callback. It holds just the latest
     * insert, so a second share made before the first chooser returns replaces the URI to delete.
     */
    var savedUri: Uri? = null
    val contentResolver: ContentResolver = activity.requireContext().getContentResolver()
    /**
     * Registration happens in the property initializer, so the bridge must be built while the
     * fragment can still register for results, before it is started.
     */
    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(StartActivityForResult(), object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // Remove the saved gallery entry once the chooser returns
            try {
                // With no saved image, savedUri is null and !! throws, which the empty catch
                // absorbs; a text-only share therefore deletes nothing.
                contentResolver.delete(savedUri!!, null, null)
            } catch (e: Exception) {
            }
        }
    })
    /**
     * Returns the new content URI, or null if any step throws.
     */
    fun saveToGallery(bitmap: Bitmap): Uri? {
        var uri: Uri?
        var fos: OutputStream? = null
        val contentValues = ContentValues()
        try {
            // The display name is a decoded prefix, the current epoch milliseconds, and a decoded
            // suffix, so shares made in different milliseconds get different names.
            val fileName = TextDecoder.decode("", 5) + System.currentTimeMillis() + TextDecoder.decode("", 675)
            contentValues.put(TextDecoder.decode("", 1845), fileName)
            contentValues.put(TextDecoder.decode("", 525), TextDecoder.decode("", -113))
            contentValues.put(TextDecoder.decode("", 197), Environment.DIRECTORY_PICTURES)
            contentValues.put(TextDecoder.decode("", 6), 1)
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            savedUri = uri
            // If insert returns null, nothing is written and the savedUri!! on the return line
            // throws, so the catch returns null.
            if (uri != null) {
                fos = contentResolver.openOutputStream(uri)
            }
            fos?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            fos?.flush()
            fos?.close()
            contentValues.clear()
            // After the bytes are written, the row is updated again with a single value set to 0.
            contentValues.put(TextDecoder.decode("", 123), 0)
            uri?.let { uri -> contentResolver.update(uri, contentValues, null, null) }
            return savedUri!!
        } catch (e: Exception) {
            return null
        }
    }

    @JavascriptInterface
    override fun printPhoto(bitmap: String, title: String?, message: String?) {
        printBase64Image(bitmap)
    }

    @JavascriptInterface
    override fun sharePhoto(bitmap: String, text: String?, subject: String?) {
        shareImage(bitmap, text, subject)
    }

    @JavascriptInterface
    override fun shareText(text: String, subject: String?) {
        shareImage("", text, subject)
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode, and that null is passed on to
     * PrintHelper.
     */
    fun printBase64Image(base64Image: String) {
        val printHelper = PrintHelper(activity.requireContext())
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT)
        val imageAsBytes: ByteArray = Base64.decode(base64Image,
                Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0,
                imageAsBytes.size)
        printHelper.printBitmap(TextDecoder.decode("", 1911), bitmap)
    }

    @SuppressLint("SetWorldReadable")
    fun shareImage(base64Image: String, text: String?, subject: String?) {
        try {
            val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val file: File
            var fileOutputStream: FileOutputStream?
            val share = Intent(TextDecoder.decode("", 3))
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            share.setType(TextDecoder.decode("", -129))
            // An empty string skips all image work, so shareText sends only the text and subject
            // extras.
            if (base64Image.length > 0) {
                val imageAsBytes: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
                file = File(activity.requireContext().getExternalCacheDir(), File.separator + TextDecoder.decode("", 1071))
                fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                file.setReadable(false, true)
                // The extra holds the MediaStore URI from saveToGallery, which may be null.
                share.putExtra(TextDecoder.decode("", 3), saveToGallery(bitmap))
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            if (text != null && text.length != 0) share.putExtra(TextDecoder.decode("", 3), text)
            if (subject != null && subject.length != 0) share.putExtra(TextDecoder.decode("", 49), subject)
            // The chooser is started through the launcher so that the gallery cleanup callback
            // runs when it returns.
            launcher.launch(Intent.createChooser(share, TextDecoder.decode("", 11)))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any failure is logged and reported with the current stack JSON.
            val eventReporter = EventReporter.instance
            eventReporter.reportEvent(activity.requireContext(), RuntimeInfo.instance.stackJsonString(), TextDecoder.decode("", 54), false, true, TextDecoder.decode("", -93))
        }
    }
}
