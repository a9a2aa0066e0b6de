/*
 * Semantics block for the loading state that gives the whole node one fixed accessibility label.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object LoadingContentSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Setting contentDescription means screen readers announce this text for the node.
        receiver.contentDescription = "Loading screen"
    }
}
