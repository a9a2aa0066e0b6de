/*
 * Holds ready-made composable lambdas as shared values: close icons for box and column scopes,
 * empty content blocks, and sample renderings of the Component.Error variants with fixed text and
 * no-op actions. Each is a val in an object, so every reference reuses the same lambda instance
 * instead of building a new one.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import me.greenlight.ui.token.GLUiTheme

object ComposableSingletonsErrorKt {

    /**
     * Close icon for a box scope. Its contentDescription is null, so accessibility services skip
     * it, and the "Close" test tag lets UI tests find it.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.testTag("Close"),
            tint = GLUiTheme.colors.primary,
        )
    }

    /**
     * Same icon as lambda1, held as a separate instance.
     */
    internal val lambda2: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.testTag("Close"),
            tint = GLUiTheme.colors.primary,
        )
    }

    /**
     * Empty content slot that draws nothing.
     */
    internal val lambda3: @Composable () -> Unit = {}

    /**
     * Connection error with empty actions.
     */

    internal val lambda4: @Composable () -> Unit = {
        Component.Error.Connection(
            ctaOne = {},
            ctaTwo = {},
            title = "Something went Wrong",
            description = "We can't find your Internet connection"
        )
    }

    /**
     * Generic error built from plain strings, padded with the theme spacing tokens: md
     * horizontally and xxl vertically.
     */
    internal val lambda5: @Composable () -> Unit = {
        Component.Error.Generic(
            title = "Something went wrong",
            ctaOne = "Okay",
            ctaOneAction = {},
            description = "There's a problem with your request. " +
                    "Please try again",
            modifier = Modifier.padding(
                horizontal = GLUiTheme.spacing.md,
                vertical = GLUiTheme.spacing.xxl
            )
        )
    }

    /**
     * Same Generic variant, but given composable slots instead of strings. The padding arguments
     * are positional, so md is horizontal and xxl is vertical.
     */
    internal val lambda6: @Composable () -> Unit = {
        Component.Error.Generic(
            title = {},
            ctaOne = {},
            modifier = Modifier.padding(GLUiTheme.spacing.md, GLUiTheme.spacing.xxl)
        )
    }

    /**
     * General variant with every slot left empty.
     */
    internal val lambda7: @Composable () -> Unit = {
        Component.Error.General(
            title = {},
            description = {},
            ctaOne = {}
        )
    }

    /**
     * Card error with no icon and a no-op action.
     */
    internal val lambda8: @Composable () -> Unit = {
        Component.Error.Card(
            title = "Something went wrong",
            description = "Retry",
            ctaOne = {},
            icon = null
        )
    }

    /**
     * Close icon matching lambda1, but usable inside a column scope.
     */
    internal val lambda9: @Composable ColumnScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.testTag("Close"),
            tint = GLUiTheme.colors.primary,
        )
    }

    /**
     * Second empty content slot.
     */
    internal val lambda10: @Composable () -> Unit = {}
}
