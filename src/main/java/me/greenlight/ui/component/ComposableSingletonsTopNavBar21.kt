/*
 * Draws the calendar drawable as a 100 dp square tinted with the theme's primary color;
 * TopNavBar22 passes it as its second image slot.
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

internal object ComposableSingletonsTopNavBar21 {
    
    //region lambda-28
    @Composable
    fun invoke() {
        // Same size, tint and null content description as the bank image, so the two slots differ
        // only in their drawable.
        Image(
            painter = painterResource(R.drawable.ic_calendar),
            modifier = Modifier.size(100.dp),
            colorFilter = ColorFilter.tint(GLUiTheme.colors.primary),
            contentDescription = null
        )
    }

    //endregion
}
