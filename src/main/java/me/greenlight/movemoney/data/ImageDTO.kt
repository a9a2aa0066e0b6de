/*
 * Image descriptions, in four variants, that can be read from serialized data and passed between
 * Android components as Parcelables.
 */
package me.greenlight.movemoney.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, kotlinx.serialization picks the variant from the class
 * discriminator's value, such as "AVATAR".
 */
@Serializable
sealed interface ImageDTO : Parcelable {

    @Serializable
    @SerialName("REMOTE")
    @Parcelize
    data class Remote(val url: String, val name: String) : ImageDTO

    @Serializable
    @SerialName("ICON")
    @Parcelize
    data class Icon(val name: String) : ImageDTO

    @Serializable
    @SerialName("ILLUSTRATION")
    @Parcelize
    data class Illustration(val name: String) : ImageDTO

    /**
     * Every field may be null, and the name fields use snake_case keys.
     */
    @Serializable
    @SerialName("AVATAR")
    @Parcelize
    data class Avatar(
        val url: String?,
        @SerialName("first_name") val firstName: String?,
        @SerialName("last_name") val lastName: String?,
    ) : ImageDTO
}
