/*
 * Composable row content that draws negativeButtonText in the theme's button typography. Its text
 * color is materialExtendedColors.buttonBackground, whereas ErrorDialogPositiveButtonText uses
 * buttonText.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ErrorDialogNegativeButtonText(
    private val negativeButtonText: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = negativeButtonText,
            color = MaterialTheme.materialExtendedColors.buttonBackground,
            style = MaterialTheme.typography.button,
        )
    }
}
