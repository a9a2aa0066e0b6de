/*
 * Draws the bank drawable as a 100 dp square tinted with the theme's primary color; TopNavBar22
 * passes it as its first image slot.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsTopNavBar20 {

    //region lambda-27
    @Composable
    fun invoke() {
        // The tint recolors the drawable's pixels to the theme color, and the null content
        // description leaves the image without an accessibility label.
        Image(
            painter = painterResource(R.drawable.ic_bank),
            modifier = Modifier.size(100.dp),
            colorFilter = ColorFilter.tint(GLUiTheme.colors.primary),
            contentDescription = null
        )
    }

    //endregion
}
