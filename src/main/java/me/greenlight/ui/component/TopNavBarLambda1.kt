/*
 * Renders Element.Space.Horizontal.Md; the RowScope receiver on invoke means callers need a
 * RowScope in scope.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md

internal object TopNavBarLambda1 {
    @Composable
    operator fun RowScope.invoke() {
        Element.Space.Horizontal.Md()
    }
}
