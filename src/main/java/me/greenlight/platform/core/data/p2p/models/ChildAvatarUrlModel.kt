/*
 * Defaults allow a no-argument build with childId -1; imageUrl is nullable.
 */
package me.greenlight.platform.core.data.p2p.models

data class ChildAvatarUrlModel(
    val childId: Int = -1,
    val imageUrl: String? = ""
)
