/*
 * Shows every Icon value in an adaptive lazy grid and lets the user tap one to see its name. Each
 * cell's click handler stores the tapped icon in remembered state. While that state is non-null, a
 * centered popup card shows the icon's resource entry name, read from the context's resources.
 * Dismissing the popup sets the state back to null, which hides it again.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import me.greenlight.ui.token.GLUiTheme

class IconLambda9 {
    @Composable
    operator fun invoke() {
        // Null means nothing is selected and no popup is shown; remember keeps the selection
        // across recompositions.
        var selectedIcon by remember { mutableStateOf<Icon?>(null) }

        LazyVerticalGrid(
            columns = GridCells.Adaptive(iconSizeMd),
            contentPadding = PaddingValues(GLUiTheme.spacing.md),
            content = {
                val icons = Icon.values()
                items(icons.size) { index ->
                    Box(modifier = Modifier.clickable { selectedIcon = icons[index] }) {
                        // The current selection is passed to every cell along with the array and
                        // index, so all cells see the same value.
                        IconGridItem(icons, selectedIcon, index)
                    }
                }
            }
        )


        if (selectedIcon != null) {
            val context = LocalContext.current
            // getResourceEntryName returns only the name part of a resource id, without package or
            // type, and throws Resources.NotFoundException for an unknown id.
            val selectedIconName = context.resources.getResourceEntryName(selectedIcon!!.resId)

            Popup(
                alignment = Alignment.Center,
                offset = IntOffset.Zero,
                onDismissRequest = { selectedIcon = null },
            ) {
                Element.Card.Elevated {
                    Element.Text.Title4(
                        text = selectedIconName
                    )
                }
            }
        }
    }

    companion object {
        val instance = IconLambda9()
    }
}
