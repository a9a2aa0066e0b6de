/*
 * Five serializable color strings for a theme, each empty unless it is given.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

public data class ColorTheme(
    val background: String = "",
    val accent1: String = "",
    val accent2: String = "",
    val text: String = "",
    val textOnAccent: String = ""
) : Serializable
