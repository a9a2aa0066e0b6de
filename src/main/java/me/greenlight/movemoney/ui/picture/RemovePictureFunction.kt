/*
 * Zero-argument callback that forwards to the view model's removePicture.
 */
package me.greenlight.movemoney.ui.picture

internal class RemovePictureFunction(
    private val receiver: AddPictureViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.removePicture()
    }
}
