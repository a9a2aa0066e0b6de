/*
 * Semantics block that sets the given string as the content description of whatever node it is
 * applied to, so accessibility services announce that text.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class AddMoneyContentDescription(
    private val layoutDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = layoutDescription
    }
}
