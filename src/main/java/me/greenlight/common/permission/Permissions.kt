/*
 * Picks image, storage and camera permissions by Android API level and reports whether image
 * reading is granted for an activity. The getters recompute on each access, and both the check and
 * the request array use readImagesPermission.
 */
package me.greenlight.common.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun readAndWriteGranted(activity: Activity): Boolean {
    val readGranted = ContextCompat.checkSelfPermission(
        activity,
        readImagesPermission
    ) == PackageManager.PERMISSION_GRANTED
    // The write permission is queried, but only the read permission decides the result
    ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    return readGranted
}

/**
 * API 33 (TIRAMISU) and newer use READ_MEDIA_IMAGES; older versions fall back to
 * READ_EXTERNAL_STORAGE.
 */
val readImagesPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/**
 * From API 30 (R), WRITE_EXTERNAL_STORAGE is left out, so only read and camera are requested.
 */
val readWriteImagesPermission: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            readImagesPermission,
            Manifest.permission.CAMERA,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            readImagesPermission,
            Manifest.permission.CAMERA,
        )
    }
