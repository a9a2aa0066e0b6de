/*
 * Provides a themed Surface composable that publishes its background, content and asset colors
 * through composition locals, then draws a shadow, an optional border and a background in the
 * given shape and clips its content to it. Elevation adds up through LocalAbsoluteElevation, so
 * nested surfaces see the sum of their own elevations. With onClick the box also gets a minimum
 * touch target and a rippled, button-role click handler; without it, it gets empty semantics and
 * an empty pointerInput block instead. colorForCurrentSurface later reads the published surface
 * color to choose a content color.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.LocalAssetColor
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.assetColorFor
import me.greenlight.ui.token.contentColorFor

/**
 * Defaults to true; minimumTouchTargetSize reads it, and providing false turns that modifier into
 * a plain Modifier.
 */
@ExperimentalMaterialApi
val LocalMinimumTouchTargetEnforcement: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf {
    true
}

/**
 * Stays Unspecified outside any Surface; each Surface provides its own color to its content, and
 * colorForCurrentSurface reads it back.
 */
val LocalSurfaceColor = staticCompositionLocalOf {
    Color.Unspecified
}

/**
 * contentColor is derived from color; assetColor uses assetColorFor(color) unless that is
 * Unspecified, in which case it falls back to contentColor.
 */
@Composable
fun Surface(
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    contentColor: Color = contentColorFor(color),
    assetColor: Color = assetColorFor(color).takeOrElse { contentColor },
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // These locals cover both branches below, so content sees the same surface, content and asset
    // colors whether or not it is clickable.
    CompositionLocalProvider(
        LocalSurfaceColor provides color,
        LocalContentColor provides contentColor,
        LocalAssetColor provides assetColor,
    ) {
        // Ensure that if we have a background, we set an appropriate contentColor,
        // as well as draw a border and clip to the shape if specified.
        if (onClick != null) {
            // Accumulates elevation: a parent at 2.dp absolute elevation with elevation 4.dp here
            // gives children 6.dp.
            val absoluteElevation = LocalAbsoluteElevation.current + elevation
            // Sets Material's LocalContentColor as well, so Material components inside see the
            // same content color as the package's own local above.
            CompositionLocalProvider(
                androidx.compose.material.LocalContentColor provides contentColor,
                LocalAbsoluteElevation provides absoluteElevation
            ) {
                // surfaceColorAtElevation returns its receiver unchanged, so mergedColor is always
                // equal to color.
                val mergedColor = color.surfaceColorAtElevation(
                    elevationOverlay = LocalElevationOverlay.current,
                    elevation = absoluteElevation,
                )
                // minimumTouchTargetSize comes first, so any added size lies outside the drawn
                // shape; clickable comes after surface's clip, so the ripple stays inside the
                // shape. propagateMinConstraints passes the box's minimum size down to content.
                Box(
                    modifier = modifier
                        .minimumTouchTargetSize()
                        .surface(
                            shape = shape,
                            shadowColor = GLUiTheme.colors.shadow,
                            backgroundColor = mergedColor,
                            border = border,
                            elevation = elevation,
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            enabled = enabled,
                            role = Role.Button,
                            onClick = onClick
                        ),
                    propagateMinConstraints = true,
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        } else {
            // Mirrors the clickable branch but leaves out the touch target and click handling; its
            // chain appends an empty semantics block and a pointerInput keyed on Unit with an
            // empty body.
            val absoluteElevation = LocalAbsoluteElevation.current + elevation
            CompositionLocalProvider(
                androidx.compose.material.LocalContentColor provides contentColor,
                LocalAbsoluteElevation provides absoluteElevation
            ) {
                val mergedColor = color.surfaceColorAtElevation(
                    elevationOverlay = LocalElevationOverlay.current,
                    elevation = absoluteElevation,
                )
                // If the Surface is not clickable, then we don't need to add a
                // minimumTouchTarget to it
                Box(
                    modifier = modifier
                        .surface(
                            shape = shape,
                            shadowColor = GLUiTheme.colors.shadow,
                            backgroundColor = mergedColor,
                            border = border,
                            elevation = elevation
                        )
                        .semantics { }
                        .pointerInput(Unit) { },
                    propagateMinConstraints = true,
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
@ReadOnlyComposable
fun colorForCurrentSurface(): Color {
    // If no content color is found for the current surface color, for example Unspecified outside
    // any Surface, the ambient LocalContentColor is used.
    var color = contentColorFor(GLUiTheme.colors, LocalSurfaceColor.current)
    if (color == Color.Unspecified) {
        color = LocalContentColor.current
    }
    return color
}

/**
 * composed is needed because the size and the enforcement flag are read from composition locals at
 * each use site.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.minimumTouchTargetSize(): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "minimumTouchTargetSize"
        properties["README"] = "Adds outer padding to measure at least 48.dp (default) in size to disambiguate touch interactions if " +
            "the element would measure smaller"
    }
) {
    if (LocalMinimumTouchTargetEnforcement.current) {
        // Uses the platform ViewConfiguration's minimum touch target size rather than a fixed
        // number.
        MinimumTouchTargetModifier(LocalViewConfiguration.current.minimumTouchTargetSize)
    } else Modifier
}
/**
 * Ignores elevationOverlay and elevation and returns the receiver as is.
 */
@Composable
private fun Color.surfaceColorAtElevation(elevationOverlay: ElevationOverlay?, elevation: Dp): Color {
    return this
}

/**
 * The shadow is drawn with clip = false, so it is not cut by the shape; the final clip(shape)
 * clips the children to the shape's outline.
 */
private fun Modifier.surface(
    shape: Shape,
    shadowColor: Color,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp
) = shadow(elevation, shape, clip = false, ambientColor = shadowColor, spotColor = shadowColor)
    .then(if (border != null) Modifier.border(border, shape) else Modifier)
    .background(color = backgroundColor, shape = shape)
    .clip(shape)
