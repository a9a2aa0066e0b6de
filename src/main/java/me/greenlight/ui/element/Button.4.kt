package me.greenlight.ui.element

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import me.greenlight.ui.token.GLUiTheme

/**
 * A Button with a single icon.
 * @param icon [Icon] to use within button
 * @param onClick callback that will be dispatched when the button is clicked
 * @param modifier A [Modifier] for the button
 * @param enabled A boolean for whether the button is enabled or disabled
 * @param loading A boolean for whether the button's icon shows a loading
 * animation or not. When this parameter is true, the button becomes disabled.
 * @param accessibilityLabel Optional label to read out for accessibility
 */
@Composable
fun Element.Button.IconSmall(
    icon: Icon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibilityLabel: String? = null,
) {
    // Loading also disables the button, so taps are not dispatched and the disabled colors apply
    // while the spinner shows.
    val isEnabled = enabled && !loading
    val defaultColor = GLUiTheme.colors.primary
    // The first argument of copy is alpha, so the disabled color is primary with reduced opacity.
    val disabledColor = defaultColor.copy(GLUiTheme.alpha.disabledButton)

    val borderColor = if (isEnabled) {
        defaultColor
    } else {
        disabledColor
    }

    val iconColor = if (isEnabled) {
        defaultColor
    } else {
        disabledColor
    }

    me.greenlight.ui.element.Surface(
        color = Color.Transparent,
        modifier = modifier
            .size(IconButtonSize),
        enabled = isEnabled,
        shape = CircleShape,
        borderColor = borderColor,
        contentColor = iconColor,
        onClick = onClick,
    ) {
        // Centers the icon or spinner within the fixed-size circle.
        Box(contentAlignment = Alignment.Center) {
            if (loading) {
                // LoadingIcon takes no description parameter, so the label goes through semantics,
                // and only when it is non-null.
                LoadingIcon(Modifier.semantics { accessibilityLabel?.let { contentDescription = it } })
            } else {
                icon.Sm(
                    contentDescription = accessibilityLabel,
                )
            }
        }
    }
}

@Composable
private fun LoadingIcon(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "ButtonLoadingIconRotation")
    // One full turn every 2,000 ms at constant speed. Linear easing keeps each restart from 360
    // back to 0 seamless, since both are the same angle.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2_000, easing = LinearEasing),
        ),
        label = "ButtonLoadingIcon",
    )

    Icon.Loading.Sm(
        modifier = modifier.rotate(rotation),
    )
}
