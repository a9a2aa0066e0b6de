/*
 * Renders one character as centered title3 text tinted with the theme's onPrimarySurface color; it
 * can only be called inside AnimatedVisibility content.
 */
package me.greenlight.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.ui.token.GLUiTheme

@Composable
internal fun AnimatedVisibilityScope.renderCharacter(character: Char?) {
    // A null character emits no composable at all.
    character?.let {
        Text(
            text = it.toString(),
            textAlign = TextAlign.Center,
            style = GLUiTheme.typography.title3.copy(color = GLUiTheme.colors.onPrimarySurface),
        )
    }
}
