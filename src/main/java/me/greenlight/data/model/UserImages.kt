/*
 * Holds one user's avatar and circle image URIs, avatar etag and position.
 */
package me.greenlight.data.model

import android.net.Uri

data class UserImages(
    val userId:Int,
    val avatarUri: Uri? = null,
    val avatarEtag:String? = null,
    val circleUri:Uri? = null,
    val position:Int = 0,
    )
