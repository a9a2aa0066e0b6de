/*
 * Supplies the default spacing scale through a static composition local. It doubles from 2dp to
 * 16dp, then rises in 8dp steps to 40dp, and applies wherever no provider overrides it.
 */
@file:JvmName("GLUiSpacingKt")

package me.greenlight.ui.token

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalSpacing = staticCompositionLocalOf {
    GLUiSpacing(
        xxs = 2.dp,
        xs = 4.dp,
        sm = 8.dp,
        md = 16.dp,
        lg = 24.dp,
        xl = 32.dp,
        xxl = 40.dp
    )
}
