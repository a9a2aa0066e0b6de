/*
 * Wraps the optional picture sent back when leaving the add-picture screen; Parcelable so it can
 * pass through navigation.
 */
package me.greenlight.movemoney.ui.picture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPictureScreenResult(
    val pictureInfo: PictureInfo?,
) : Parcelable
