/*
 * Holds one composable lambda, created once, that draws the outlined DoNotDisturbOn icon with no
 * content description, so accessibility services treat it as decorative.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DoNotDisturbOn
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUIComponents {
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.DoNotDisturbOn, contentDescription = null
        )
    }
}
