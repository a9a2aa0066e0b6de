package unnamed

import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp; every value is a multiple of 4.
 */
object SpacingTokens {
    val space4 = 4.dp
    val space8 = 8.dp
    val space16 = 16.dp
    val space24 = 24.dp
    val space32 = 32.dp
    /** Size of the small icons drawn beside button labels (the Material default). */
    val iconSize = 24.dp
}
