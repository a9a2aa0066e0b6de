/*
 * Renders Element.Space.Horizontal.Md, the same body as TopNavBarLambda1, so it also needs a
 * RowScope receiver.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md

internal object TopNavBarLambda12 {
    @Composable
    operator fun RowScope.invoke() {
        Element.Space.Horizontal.Md()
    }
}
