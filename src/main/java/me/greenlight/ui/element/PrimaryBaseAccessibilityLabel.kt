/*
 * Describes the button for accessibility, preferring accessibilityLabel over text; when both are
 * null, no description is set.
 */
package me.greenlight.ui.element

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.primaryBaseAccessibilityLabel(accessibilityLabel: String?, text: String?) =
    semantics {
        (accessibilityLabel ?: text)?.let {
            contentDescription = it
        }
    }
