/*
 * Supplies the default loading placeholder color for RemoteImage and previews it inside the theme.
 */
@file:JvmName("RemoteImageKt")

package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.ui.token.GLUiTheme

/**
 * The getter is composable, so it reads the current theme's line color on each access.
 */
val LoadingPlaceholderColor @Composable get() = GLUiTheme.colors.line

@Composable
@Preview(showBackground = true)
private fun RemoteImagePreview() {
    GLUiTheme {
        RemoteImage(
            contentDescription = "",
            url = "https://picsum.photos/200/300"
        )
    }
}
