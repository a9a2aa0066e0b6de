/*
 * Composable row content that draws positiveButtonText in the theme's button typography. Its text
 * color is materialExtendedColors.buttonText, whereas the negative label uses buttonBackground.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ErrorDialogPositiveButtonText(
    private val positiveButtonText: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = positiveButtonText,
            color = MaterialTheme.materialExtendedColors.buttonText,
            style = MaterialTheme.typography.button,
        )
    }
}
