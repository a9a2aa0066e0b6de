/*
 * Adds a semantics modifier that gives an icon its screen-reader description whenever a label is
 * passed.
 */
package me.greenlight.ui.element

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.iconAccessibilityLabel(accessibilityLabel: String?) =
    semantics {
        accessibilityLabel?.let {
            contentDescription = it
        }
    }
