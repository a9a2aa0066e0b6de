/*
 * A seven-step Dp spacing scale, from xxs up to xxl, compared by value.
 */
package me.greenlight.ui.token

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class GLUiSpacing(
    val xxs: Dp,
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
    val xxl: Dp
)
