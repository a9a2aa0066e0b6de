/*
 * Keeps seven fixed composable lambdas that each draw a DropdownMenu labelled "State" with the
 * items South Carolina and Georgia and an empty click callback. They differ only in receiver type,
 * sizing and error state: lambda1 and lambda3 need a ColumnScope receiver, lambda5 adds a width
 * and padding modifier, and lambda7 starts in the error state. Because they are vals on an object,
 * each lambda is built once and every read returns that same instance.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

internal object DropdownMenuSingletons {
    /**
     * The body never uses the ColumnScope receiver, but the type still means callers must invoke
     * it from inside a column scope.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        DropdownMenu(
            label = "State",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
    internal val lambda2: @Composable () -> Unit = {
        DropdownMenu(
            label = "State",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {})
    }
    internal val lambda3: @Composable ColumnScope.() -> Unit = {
        DropdownMenu(
            label = "State",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
    internal val lambda4: @Composable () -> Unit = {
        DropdownMenu(
            label = "State",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
    /**
     * Modifier order matters here: width(125.dp) sets the outer size first, so the md padding is
     * taken out of those 125dp. If md were 16dp, the content would get 93dp.
     */
    internal val lambda5: @Composable () -> Unit = {
        DropdownMenu(
            label = "State",
            modifier = Modifier.width(125.dp).padding(GLUiTheme.spacing.md),
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
    internal val lambda6: @Composable () -> Unit = {
        DropdownMenu(
            label = "State",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
    /**
     * Because hasError is the constant true, the menu always shows "Please select a state", and
     * the empty click callback never clears it.
     */
    internal val lambda7: @Composable () -> Unit = {
        DropdownMenu(
            label = "State",
            hasError = true,
            errorMessage = "Please select a state",
            items = listOf(
                DropdownMenu.SimpleDropdownMenuItem("South Carolina"),
                DropdownMenu.SimpleDropdownMenuItem("Georgia")
            ),
            onItemClicked = {}
        )
    }
}
