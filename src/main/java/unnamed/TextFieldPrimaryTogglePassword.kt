/*
 * Click handler that takes the negation of passwordVisible.isStateTrue() and passes it to update,
 * once per click.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TextFieldPrimaryTogglePassword(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisible.update(!passwordVisible.isStateTrue())
    }

}
