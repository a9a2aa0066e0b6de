/*
 * Supplies a semantics block that sets an element's accessibility content description to a fixed
 * close-button string.
 */
package me.greenlight.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.functions.Function1

private class BaseCloseButtonContentDescription(
    private val closeButtonContentDescription: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The same string is written on every call, since it is fixed at construction.
        semantics.contentDescription = closeButtonContentDescription
    }
}
