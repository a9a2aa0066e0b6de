/*
 * Prefers accessibilityLabel over text for contentDescription; for example, ("Remove item",
 * "Remove") announces "Remove item".
 */
package me.greenlight.ui.element

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.textNegativeBaseAccessibilityLabel(accessibilityLabel: String?, text: String?) =
    semantics {
        (accessibilityLabel ?: text)?.let {
            contentDescription = it
        }
    }
