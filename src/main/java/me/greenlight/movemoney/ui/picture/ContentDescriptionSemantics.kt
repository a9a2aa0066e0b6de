/*
 * Semantics block that writes one fixed content description, captured at construction, onto the
 * node each time it is invoked.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionSemantics(
    private val contentDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = contentDescription
    }
}
