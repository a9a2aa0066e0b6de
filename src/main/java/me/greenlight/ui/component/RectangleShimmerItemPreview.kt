/*
 * Declares an empty themed preview whose top-level function compiles into the JVM class
 * RectangleShimmerItemKt.
 */
@file:JvmName("RectangleShimmerItemKt")

package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview
fun RectangleShimmerItemPreview() {
    GLUiTheme {
    }
}
