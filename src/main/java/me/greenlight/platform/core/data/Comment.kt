/*
 * Serializable comment holding a message, an image id read from the JSON key imageUUID, an
 * optional local file and a type.
 */
package me.greenlight.platform.core.data

import java.io.File
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Comment(
        var message: String,
        @SerializedName("imageUUID")
        var imageUuid: String,
        var imageFile: File? = null,
        var type: String = ""
) : Serializable
