/*
 * Callback that takes an opened descriptor and hands it to the view model's uploadPicture; invoke
 * and uploadPicture2 do the same thing.
 */
package me.greenlight.movemoney.ui.picture

import android.os.ParcelFileDescriptor

internal class UploadPictureFunction(
    private val receiver: AddPictureViewModel,
) : (ParcelFileDescriptor) -> Unit {
    fun uploadPicture2(descriptor: ParcelFileDescriptor) {
        receiver.uploadPicture(descriptor)
    }

    override fun invoke(descriptor: ParcelFileDescriptor) {
        uploadPicture2(descriptor)
    }
}
