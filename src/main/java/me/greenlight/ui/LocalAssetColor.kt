/*
 * Composition local for an asset color; reads give Color.Unspecified when no value is provided.
 */
package me.greenlight.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalAssetColor = compositionLocalOf<Color> { Color.Unspecified }
