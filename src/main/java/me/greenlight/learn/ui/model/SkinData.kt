/*
 * Describes a skin with its images; isSelected defaults to false.
 */
package me.greenlight.learn.ui.model

data class SkinData(
    val id: String,
    val reference: String,
    val name: String,
    val image: String,
    val heroImage: String,
    val isSelected: Boolean = false
)
