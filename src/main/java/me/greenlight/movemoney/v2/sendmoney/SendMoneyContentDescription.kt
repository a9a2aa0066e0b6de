/*
 * Semantics block that sets the content description to the string captured at construction, so
 * accessibility services read that text for the node.
 */
package me.greenlight.movemoney.v2.sendmoney

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class SendMoneyContentDescription(
    private val layoutDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = layoutDescription
    }
}
