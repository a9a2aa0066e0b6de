package me.greenlight.learn.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

private const val CACHE_DIR_IMAGES_PATH = "images"

const val IMAGE_CONTENT_TYPE: String = "image/jpeg"

private const val JPG_EXTENSION = ".jpg"

private const val PROVIDER_AUTHORITY = "fileprovider"

fun Bitmap.saveToGallery(context: Context) {
    /* Get the content resolver instance for this context, and prepare the values for the
    destination image*/
    val resolver = context.contentResolver
    val contentValues = ContentValues().apply {
        put(
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            "${System.currentTimeMillis()}$JPG_EXTENSION"
        )
        put(MediaStore.Images.Media.MIME_TYPE, IMAGE_CONTENT_TYPE)
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // The item stays pending, and hidden from other apps, until IS_PENDING is set back to 0
        // below.
        put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
    }

    /*Get the Uri of the item that has been just inserted in the Media Store, if the insert was
    successful, and open an OutputStream to that Uri*/
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    // If the insert or the stream open returns null, no image bytes are written.
    val outputStream = uri?.let { resolver.openOutputStream(it) }
    outputStream?.use { stream ->
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }

    // Update the record to indicate it's no longer pending
    contentValues.clear()
    contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)

    uri?.let { resolver.update(it, contentValues, null, null) }
}

suspend fun Bitmap.toUri(context: Context): Uri = try {
    // mkdirs does nothing when the directory already exists.
    val file = File(context.cacheDir, CACHE_DIR_IMAGES_PATH).apply {
        mkdirs()
    }
    val imageFile =
        File(file, "${System.currentTimeMillis()}$JPG_EXTENSION")
    // Only the file write runs on the IO dispatcher. Directory creation and URI lookup run on the
    // caller's context.
    withContext(Dispatchers.IO) {
        val outputImageStream = FileOutputStream(imageFile)
        compress(Bitmap.CompressFormat.JPEG, 100, outputImageStream)
        outputImageStream.flush()
        outputImageStream.close()
    }
    // The authority must match a provider declared as "<packageName>.fileprovider" that covers
    // cache/images. Otherwise getUriForFile throws IllegalArgumentException, which this catch does
    // not handle.
    FileProvider.getUriForFile(context, "${context.packageName}.$PROVIDER_AUTHORITY", imageFile)
} catch (e: IOException) {
    // On IOException callers get Uri.EMPTY rather than an exception.
    Uri.EMPTY
}
