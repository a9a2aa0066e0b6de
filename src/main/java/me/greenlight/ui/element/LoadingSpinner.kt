/*
 * Makes the loading icon spin endlessly. A composed modifier drives the rotation from an infinite
 * transition, and each spinner size hands the caller's modifier, with that rotation appended, to
 * the loading icon of the same size. The previews show all three sizes in a row, each size alone,
 * and one tinted spinner.
 */
package me.greenlight.ui.element

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

// One full turn takes this long, at a constant (linear) speed.
private const val RotationDurationMs: Int = 3 * 1000
/**
 * Linear speed keeps the spin steady, so the jump from 360 back to 0 degrees at each cycle is
 * invisible.
 */
internal val RotationEasing: Easing = LinearEasing

/** Spins the modified content endlessly, one full turn every [RotationDurationMs]. */
@Composable
fun Modifier.loadingRotation(): Modifier = composed {
    // Because the modifier is composed, each element that uses it remembers its own transition
    // across recompositions.
    val transition = rememberInfiniteTransition()
    // The angle grows in proportion to elapsed time: 750 ms into a 3000 ms cycle gives 90 degrees.
    val degrees by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(RotationDurationMs, easing = RotationEasing)),
    )
    // The rotation turns the drawn content about its centre and does not change its layout size.
    rotate(degrees)
}

// ─── INSTANCE — the loading icon at each size, rotated ───────────────────────────────────────────

@Composable
fun Element.LoadingSpinner.Xs(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) { Icon.Loading.Xs(modifier.loadingRotation(), tint) }

/**
 * In each size, the caller's modifier comes before the rotation, so padding or size set by the
 * caller applies outside the spinning content.
 */
@Composable
fun Element.LoadingSpinner.Sm(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) { Icon.Loading.Sm(modifier.loadingRotation(), tint) }

@Composable
fun Element.LoadingSpinner.Md(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) { Icon.Loading.Md(modifier.loadingRotation(), tint) }

// ─── PREVIEW ─────────────────────────────────────────────────────────────────────────────────────

@Preview(showBackground = true)
@Composable
fun LoadingSpinnerPreview() {
    // Every preview wraps its spinners in GLUiTheme, so theme colours such as the tint below
    // resolve.
    GLUiTheme {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Element.LoadingSpinner.Xs()
            Element.LoadingSpinner.Sm()
            Element.LoadingSpinner.Md()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun XsLoadingSpinnerPreview() {
    GLUiTheme { Element.LoadingSpinner.Xs() }
}

@Preview(showBackground = true)
@Composable
private fun SmLoadingSpinnerPreview() {
    GLUiTheme { Element.LoadingSpinner.Sm() }
}

@Preview(showBackground = true)
@Composable
private fun MdLoadingSpinnerPreview() {
    GLUiTheme { Element.LoadingSpinner.Md() }
}

@Preview(showBackground = true)
@Composable
private fun XsLoadingSpinnerTintedPreview() {
    GLUiTheme { Element.LoadingSpinner.Xs(tint = GLUiTheme.colors.tertiary) }
}
