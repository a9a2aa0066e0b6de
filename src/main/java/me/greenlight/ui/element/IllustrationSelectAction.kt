/*
 * Callback with no arguments that writes its illustration into the shared MutableState, so
 * composables reading that state recompose with the new selection.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.MutableState

public class IllustrationSelectAction(
        private val illustration: Illustration,
        private val selectedIllustration: MutableState<Illustration?>
) : Function0<Unit> {
    override fun invoke() {
        selectedIllustration.value = illustration
    }
}
