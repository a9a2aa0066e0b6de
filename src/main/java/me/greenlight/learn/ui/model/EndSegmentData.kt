/*
 * Defaults give a successful result with empty text, no dynamic XP and auto-continue turned off.
 */
package me.greenlight.learn.ui.model

data class EndSegmentData(
    val success: Boolean = true,
    val answerId: String = "",
    val title: String = "",
    val message: String = "",
    val imageUrl: String = "",
    val dynamicXp: Int? = null,
    val isAutoContinueEnabled: Boolean = false
)
