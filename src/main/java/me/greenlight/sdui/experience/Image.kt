package me.greenlight.sdui.experience

/**
 * An image that an experience shows: where to load it from and its accessibility description.
 */
public data class Image(
    val url: String,
    val description: String,
)
