/*
 * Opens a content URI read-only as a file descriptor, logging and returning null when the file is
 * not found.
 */
package me.greenlight.movemoney.ui.picture

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException
import me.greenlight.common.utils.GLLog

fun Context.resolveFile(uri: Uri): ParcelFileDescriptor? {
    return try {
        // Only FileNotFoundException is caught, so any other exception reaches the caller; the
        // caller owns any returned descriptor.
        contentResolver.openFileDescriptor(uri, "r")
    } catch (e: FileNotFoundException) {
        GLLog.e("AddPicture", "Couldn't resolve the file to upload picture")
        null
    }
}
