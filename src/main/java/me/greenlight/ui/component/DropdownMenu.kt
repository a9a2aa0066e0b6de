/*
 * Renders a bordered dropdown field. Tapping the field toggles a remembered expanded flag, which
 * opens a Material popup listing the given items. Picking a row closes the popup before that item
 * is reported to the caller. The public DropdownMenu object only forwards to DropdownMenuImpl,
 * which stacks DropdownSurface, an optional error row and the popup in one Column. Error styling
 * comes from either the hasError flag or a non-blank errorMessage, but the message row appears
 * only for the latter.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

/**
 * Callable as DropdownMenu(...) through its invoke operator, and also scopes the item types that
 * callers build.
 */
object DropdownMenu {

    /**
     * Contract for a menu entry; the popup rows built in DropdownMenuImpl display
     * dropdownItemValue.
     */
    interface DropdownMenuItem {
        val dropdownLabelValue: String
        val dropdownItemValue: String
    }

    /**
     * Entry whose label and value are the same string, e.g. SimpleDropdownMenuItem("Red") has both
     * set to "Red".
     */
    data class SimpleDropdownMenuItem(override val dropdownItemValue: String) : DropdownMenuItem {
        override val dropdownLabelValue: String = dropdownItemValue
    }

    /**
     * Entry with independent label and value strings, as used by the previews below.
     */
    data class ComplexDropdownMenuItem(
        override val dropdownLabelValue: String,
        override val dropdownItemValue: String,
    ) : DropdownMenuItem

    /**
     * Public entry point carrying the caller-facing defaults; all state and layout live in
     * DropdownMenuImpl, which receives every argument unchanged.
     */
    @Composable
    operator fun invoke(
        label: String,
        items: List<DropdownMenuItem>,
        onItemClicked: (DropdownMenuItem) -> Unit,
        modifier: Modifier = Modifier,
        hasError: Boolean = false,
        errorMessage: String? = null,
    ) {

        DropdownMenuImpl(
            label = label,
            items = items,
            hasError = hasError,
            errorMessage = errorMessage,
            onItemClicked = onItemClicked,
            modifier = modifier,
        )
    }
}

/**
 * Fraction of the offered height that the popup fills through fillMaxHeight, so an 800 dp bound
 * gives a 600 dp list.
 */
private const val ITEM_LIST_MAX_HEIGHT = 0.75f

/**
 * Side length in dp of the chevron; requiredSize keeps it 20 by 20 even if the row offers less
 * room.
 */
private const val ICON_SIZE = 20

/**
 * Owns the open/closed state: expanded starts false, the field click flips it, and both dismissal
 * and item selection set it back to false. The field is styled as erroneous when hasError is true
 * or errorMessage has non-whitespace text, while the message row below it needs that text. Because
 * expanded is remembered here, each call site keeps its own open state, and the state resets when
 * this composable leaves the composition.
 */
@Composable
@Suppress("LongParameterList")
internal fun DropdownMenuImpl(
    label: String,
    items: List<DropdownMenu.DropdownMenuItem>,
    hasError: Boolean,
    errorMessage: String?,
    onItemClicked: (DropdownMenu.DropdownMenuItem) -> Unit,
    @Suppress("ComplexCondition")
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    // Stacks the field, the optional error row and the popup vertically, all aligned to the start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // the button
        DropdownSurface(
            hasError = hasError || !errorMessage.isNullOrBlank(),
            onClick = { expanded = !expanded },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CompositionLocalProvider(
                    LocalContentColor provides LocalContentColor.current,
                ) {
                    // weight(1f) gives the label all the width left after the spacer and chevron,
                    // so a long label is cut to one ellipsized line instead of pushing the chevron
                    // out.
                    Element.Text.Body2(
                        text = label,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                    )
                }
                Element.Space.Horizontal.Sm()
                // The chevron is always tinted with the theme primary color, whether the menu is
                // open, closed or in error.
                Icon.ChevronDown.Sm(
                    modifier = Modifier.requiredSize(
                        width = ICON_SIZE.dp,
                        height = ICON_SIZE.dp,
                    ),
                    tint = GLUiTheme.colors.primary,
                )
            }
        }
//        message
        if (!errorMessage.isNullOrBlank()) {
            // Indented by the theme md spacing and pushed down by sm so it sits under the field.
            Row(
                modifier = Modifier.padding(
                    start = GLUiTheme.spacing.md,
                    top = GLUiTheme.spacing.sm,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon.ErrorCircleFilled.Xs(
                    tint = GLUiTheme.colors.onNegativeAsset,
                )
                Element.Space.Horizontal.Sm()
                // Sets onNegativeAsset as the content color so the caption matches the error icon
                // and the error border.
                CompositionLocalProvider(
                    LocalContentColor provides GLUiTheme.colors.onNegativeAsset,
                ) {
                    Element.Text.Caption(
                        text = errorMessage,
                    )
                }
            }
        }

        // the pop up menu
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(
                    color = GLUiTheme.colors.primarySurface,
                )
                .fillMaxHeight(ITEM_LIST_MAX_HEIGHT),
        ) {
            // One row per item, in list order; with an empty list the popup still opens but has no
            // rows.
            for (dropdownItem in items) {
                // Closes the popup before invoking the callback, so the caller's handler runs with
                // the menu already marked closed.
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onItemClicked(dropdownItem)
                    },
                ) {
                    Element.Text.Caption(text = dropdownItem.dropdownItemValue)
                }
            }
        }
    }
}

/**
 * Draws a clickable, transparent, zero-elevation box using the theme inputBox shape. When hasError
 * is true, the theme border keeps its width but is repainted with onNegativeAsset. If the theme
 * defines no border stroke, the safe call makes border null in both branches. Content sits
 * top-start inside cardPadding, which is 16 dp on every side by default.
 */
@Composable
private fun DropdownSurface(
    hasError: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(all = 16.dp),
    content: @Composable () -> Unit,
) {
    val shape = GLUiTheme.shapes.inputBox.shape
    val border = run {
        if (hasError) {
            GLUiTheme.shapes.inputBox.borderStroke?.copy(
                brush = SolidColor(GLUiTheme.colors.onNegativeAsset),
            )
        } else {
            GLUiTheme.shapes.inputBox.borderStroke
        }
    }
    Surface(
        color = Color.Transparent,
        modifier = modifier,
        shape = shape,
        border = border,
        elevation = 0.dp,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier
                .padding(cardPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * Closed field with no items on the primary surface color, showing the default border.
 */
@Preview(showBackground = true)
@Composable
private fun DropdownMenuColorPreview() {
    GLUiTheme {
        Box(
            modifier = Modifier
                .background(color = GLUiTheme.colors.primarySurface)
                .wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            DropdownMenuImpl(
                label = "click here",
                items = emptyList(),
                modifier = Modifier.fillMaxWidth(0.8f),
                errorMessage = null,
                hasError = false,
                onItemClicked = {},
            )
        }
    }
}

/**
 * hasError is true with no message, so the border turns to the error color and no error row is
 * shown below.
 */
@Preview(showBackground = true)
@Composable
private fun DropdownMenuBasicErrorPreview() {
    GLUiTheme {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            DropdownMenuImpl(
                label = "click here",
                items = emptyList(),
                modifier = Modifier.fillMaxWidth(0.8f),
                errorMessage = null,
                hasError = true,
                onItemClicked = {},
            )
        }
    }
}

/**
 * Error flag plus message, giving the error border and the caption row, with one long item to
 * check row width.
 */
@Preview(showBackground = true)
@Composable
fun DropdownMenuErrorPreview() {
    GLUiTheme {
        val items: List<DropdownMenu.DropdownMenuItem> = remember {
            listOf(
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Very very very long of a thing",
                    dropdownItemValue = "Very very very long of a thing",
                ),
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Short",
                    dropdownItemValue = "Short",
                ),
            )
        }
        // A no-op handler, so picking an item only closes the popup.
        var onItemClicked: (DropdownMenu.DropdownMenuItem) -> Unit = {}
        val errorMessage = "This field is required"
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            DropdownMenuImpl(
                label = "click here",
                items = items,
                modifier = Modifier.fillMaxWidth(0.8f),
                errorMessage = errorMessage,
                hasError = true,
                onItemClicked = onItemClicked,
            )
        }
    }
}

/**
 * Non-error state with two items of very different lengths inside a field 80 percent of the
 * available width.
 */
@Preview(showBackground = true)
@Composable
private fun NarrowDropdownMenuPreview() {
    GLUiTheme {
        val items: List<DropdownMenu.DropdownMenuItem> = remember {
            listOf(
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Very very very long of a thing",
                    dropdownItemValue = "Very very very long of a thing",
                ),
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Short",
                    dropdownItemValue = "Short",
                ),
            )
        }
        var onItemClicked: (DropdownMenu.DropdownMenuItem) -> Unit = {}

        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            DropdownMenuImpl(
                label = "click here",
                items = items,
                modifier = Modifier.fillMaxWidth(0.8f),
                errorMessage = "",
                hasError = false,
                onItemClicked = onItemClicked,
            )
        }
    }
}

/**
 * Normal state where each label and value differ only in capitalization, so the popup rows show
 * the lowercase values.
 */
@Preview(showBackground = true)
@Composable
fun DropdownMenuPreview() {
    GLUiTheme {
        val items: List<DropdownMenu.DropdownMenuItem> = remember {
            listOf(
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Value 1",
                    dropdownItemValue = "value 1",
                ),
                DropdownMenu.ComplexDropdownMenuItem(
                    dropdownLabelValue = "Value 2",
                    dropdownItemValue = "value 2",
                ),
            )
        }
        var onItemClicked: (DropdownMenu.DropdownMenuItem) -> Unit = {}
        val errorMessage: String? = null
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            DropdownMenuImpl(
                label = "click here",
                items = items,
                modifier = Modifier.fillMaxWidth(0.8f),
                errorMessage = errorMessage,
                hasError = false,
                onItemClicked = onItemClicked,
            )
        }
    }
}
