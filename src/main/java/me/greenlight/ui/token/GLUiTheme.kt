package me.greenlight.ui.token

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember

/**
 * Provides the design tokens to [content]. The colours instance handed down stays the same across
 * recompositions and is updated in place, so only readers of a changed colour recompose.
 */
@Composable
fun GLUiTheme(
    colors: GLUiColors = GLUiTheme.colors,
    typography: GLUiTypography = GLUiTheme.typography,
    shapes: GLUiShapes = DefaultShapes(colors),
    spacing: GLUiSpacing = GLUiTheme.spacing,
    alpha: GlUiAlpha = GLUiTheme.alpha,
    content: @Composable () -> Unit,
) {
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalSpacing provides spacing,
        LocalAlpha provides alpha,
        content = content,
    )
}

/**
 * The tokens of the nearest [GLUiTheme]; read only during composition.
 */
object GLUiTheme {
    val colors: GLUiColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: GLUiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shapes: GLUiShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val spacing: GLUiSpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacing.current

    val alpha: GlUiAlpha
        @Composable
        @ReadOnlyComposable
        get() = LocalAlpha.current
}
