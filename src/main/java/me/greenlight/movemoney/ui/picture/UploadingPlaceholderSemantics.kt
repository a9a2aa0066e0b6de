/*
 * Stateless singleton semantics block that sets no properties on the node it is applied to.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object UploadingPlaceholderSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
