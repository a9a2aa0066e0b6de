/*
 * Zero-argument callback that, when invoked, passes its stored image-picker launcher to
 * openPictureChooser.
 */
package me.greenlight.movemoney.ui.picture

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenPictureChooserFunction(
    private val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        openPictureChooser(imagePicker)
    }
}
