/*
 * Stateless singleton semantics block that assigns no properties to the node it is applied to.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ClearSemanticsNoOp : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {}
}
