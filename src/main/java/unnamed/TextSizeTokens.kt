package unnamed

import androidx.compose.ui.unit.sp

/**
 * Sizes are in sp, so they scale with the system font setting.
 */
object TextSizeTokens {
    val fontSize4 = 4.sp
    val fontSize8 = 8.sp
    val fontSize12 = 12.sp
    val fontSize14 = 14.sp
    val fontSize16 = 16.sp
    /** Size of body text (as the theme's body1). */
    val bodyTextSize = 16.sp
    val fontSize18 = 18.sp
    val fontSize20 = 20.sp
    val fontSize24 = 24.sp
    val fontSize32 = 32.sp
    val fontSize48 = 48.sp
}
