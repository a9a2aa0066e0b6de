package unnamed

import androidx.compose.ui.unit.dp

/** Dimensions of the compose login screens. */
object Dimens {
    /** Corner radius of sheets and cards. */
    val cornerRadius = 16.dp
}
