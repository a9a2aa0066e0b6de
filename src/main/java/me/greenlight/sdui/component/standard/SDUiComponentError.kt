/*
 * Shows a card in place of a server-driven component that could not be shown, with a button that
 * asks the action executor to reload that component by its id. SDUiComponentError holds the id and
 * a reason string. Its Ui gets the executor and a coroutine scope, then hands the drawing to
 * ComponentErrorPlaceholder with localized title and button text. componentErrorPlaceholder builds
 * such an error with a fresh random id and the reason "Malformed", and the previews draw the card
 * at several fixed sizes under GLUiTheme.
 */
package me.greenlight.sdui.component.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.UUID
import kotlinx.coroutines.launch
import me.greenlight.sdui.R
import me.greenlight.sdui.action.internal.reloadComponents
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Small
import me.greenlight.ui.token.GLUiTheme

/**
 * The id is the value sent to reloadComponents when the reload button is pressed.
 */
internal data class SDUiComponentError(
    override val id: String,
    val reason: String
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor = actionExecutor()
        // The scope is remembered across recompositions and cancelled when this composable leaves
        // the composition, so a reload still running at that point is cancelled too.
        val coroutineScope = rememberCoroutineScope()

        ComponentErrorPlaceholder(
            stringResource(R.string.component_error_placeholder_title),
            stringResource(R.string.component_error_placeholder_reload_button),
            { coroutineScope.launch { actionExecutor.reloadComponents(*arrayOf(id)) } },
            modifier
        )
    }
}

/**
 * Keeps no state: the caller supplies both texts and the click handler, and the modifier is
 * applied only to the outer card.
 */
@Composable
fun ComponentErrorPlaceholder(
    title: String,
    reloadButtonText: String,
    onReloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Element.Card.Secondary(
        modifier = modifier,
    ) {
        // The column fills the card width and centres its children, so the title and button stay
        // aligned at any card size.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Element.Text.Body2(
                text = title,
                textAlign = TextAlign.Center,
            )

            Element.Space.Vertical.Md()

            // The button also fills the column width, so it is as wide as the card's content area.
            Element.Button.Secondary.Small(
                text = reloadButtonText,
                onClick = onReloadClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The previews differ only in the modifier, from full width and 200 dp tall to a fixed 180 by 180
 * dp.
 */
@Preview(showBackground = true)
@Composable
private fun ComponentErrorPlaceholderListPreview() {
    GLUiTheme {
        ComponentErrorPlaceholder(
            title = "Title Text",
            reloadButtonText = "Reload Button Text",
            onReloadClick = {},
            modifier = Modifier.fillMaxWidth().height(200.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ComponentErrorPlaceholderRootListPreview() {
    GLUiTheme {
        ComponentErrorPlaceholder(
            title = "Title Text",
            reloadButtonText = "Reload Button Text",
            onReloadClick = {},
            modifier = Modifier.fillMaxWidth().height(320.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ComponentErrorPlaceholderGridPreview() {
    GLUiTheme {
        ComponentErrorPlaceholder(
            title = "Title Text",
            reloadButtonText = "Reload Button Text",
            onReloadClick = {},
            modifier = Modifier.height(180.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ComponentErrorPlaceholderCarouselPreview() {
    GLUiTheme {
        ComponentErrorPlaceholder(
            title = "Title Text",
            reloadButtonText = "Reload Button Text",
            onReloadClick = {},
            modifier = Modifier.width(180.dp).height(180.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ComponentErrorPlaceholderCarouselInfinitePreview() {
    GLUiTheme {
        ComponentErrorPlaceholder(
            title = "Title Text",
            reloadButtonText = "Reload Button Text",
            onReloadClick = {},
            modifier = Modifier.width(300.dp).height(180.dp),
        )
    }
}

internal fun componentErrorPlaceholder(): SDUiComponentError {
    // A random UUID gives each placeholder its own id, so a reload sent from one placeholder names
    // only that placeholder.
    val id = UUID.randomUUID().toString()
    return SDUiComponentError(id, "Malformed")
}
