/*
 * Composable icon that shows Icons.Filled.Visibility when passwordVisible.isStateTrue() is true
 * and Icons.Filled.VisibilityOff otherwise, so the icon follows the same MutableState that a
 * toggle such as TextFieldPrimaryTogglePassword negates.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TextFieldPrimaryVisibilityIcon(
    private val passwordVisible: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Because contentDescription is null, accessibility services get no label for this icon.
        Icon(
            imageVector = if (passwordVisible.isStateTrue()) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null
        )
    }
}
