/*
 * Builds alert dialog cards in three button layouts over one shared private layout: two plain text
 * buttons, a single button, or a plain button beside a negative-styled one. Each public function
 * wraps its matching internal *Content function in a Compose Dialog, which handles dismissal and
 * window properties. The *Content functions only fill the two button slots of Content and pass the
 * title, description and modifier through. Content stacks the title, an optional description and a
 * right-aligned button row inside an elevated card. The previews call the *Content functions
 * directly, so they draw the card without opening a dialog window.
 */
package me.greenlight.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Title3
import me.greenlight.ui.token.GLUiTheme

/**
 * Groups the three variants under one name. Each public entry point has an internal twin that
 * draws the same card outside a Dialog.
 */
object AlertDialog {

    /**
     * Shared layout for every variant. The modifier reaches only the outer card. Each text gets
     * its own fixed test tag, so UI tests find the title and description the same way in every
     * variant.
     */
    @Composable
    private fun Content(
        title: String,
        description: String?,
        modifier: Modifier,
        startButton: (@Composable () -> Unit)?,
        endButton: (@Composable () -> Unit)?
    ) {
        Element.Card.Elevated(
            modifier = modifier
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Element.Text.Title3(
                    text = title,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:title")
                )

                // The medium spacer after the title is always drawn. With no description, the
                // buttons sit one medium gap below the title. With a description, they sit a large
                // gap below it.
                Element.Space.Vertical.Md()

                // Null drops both the text and its large spacer. An empty string is not null, so
                // it still draws an empty text and the spacer.
                if (description != null) {
                    Element.Text.Body2(
                        text = description,
                        modifier = Modifier.testTag("glui:test-tag:alert-dialog:description")
                    )

                    Element.Space.Vertical.Lg()
                }

                // The row fills the card width and uses Arrangement.End, so the buttons sit
                // against the right edge whether there are one or two of them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Call order sets the visual order: the start slot is drawn left of the end
                    // slot. A null slot draws nothing.
                    startButton?.invoke()
                    endButton?.invoke()
                }
            }
        }
    }

    /**
     * Two-button dialog. Both buttons only call their callbacks and do not close the dialog. The
     * dialog stays on screen while Base is in composition, so the caller must stop composing it,
     * for example from the callbacks or from onDismissRequest. Dismiss gestures allowed by
     * properties are reported only through onDismissRequest.
     */
    @Composable
    fun Base(
        title: String,
        startButtonText: String,
        onStartButtonClick: () -> Unit,
        endButtonText: String,
        onEndButtonClick: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        properties: DialogProperties = DialogProperties(),
    ) {
        // properties goes to the Dialog window and modifier goes to the card inside it. Sizing the
        // card therefore goes through modifier, not properties.
        Dialog(onDismissRequest = onDismissRequest, properties = properties) {
            BaseContent(
                title = title,
                description = description,
                startButtonText = startButtonText,
                onStartButtonClick = onStartButtonClick,
                endButtonText = endButtonText,
                onEndButtonClick = onEndButtonClick,
                modifier = modifier
            )
        }
    }

    /**
     * Card-only form of Base. The preview functions below call it because it renders without a
     * Dialog window.
     */
    @Composable
    internal fun BaseContent(
        title: String,
        startButtonText: String,
        onStartButtonClick: () -> Unit,
        endButtonText: String,
        onEndButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null
    ) {
        // Both buttons use the same small text style. Only their test tags tell start from end.
        Content(
            title = title,
            description = description,
            modifier = modifier,
            startButton = {
                Element.Button.Text.Small(
                    text = startButtonText,
                    onClick = onStartButtonClick,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:base:start-button")
                )
            },
            endButton = {
                Element.Button.Text.Small(
                    text = endButtonText,
                    onClick = onEndButtonClick,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:base:end-button")
                )
            }
        )
    }

    /**
     * Single-button dialog. It follows the same dismissal rules as Base, and its one button also
     * leaves the dialog open.
     */
    @Composable
    fun Info(
        title: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        properties: DialogProperties = DialogProperties()
    ) {
        Dialog(onDismissRequest = onDismissRequest, properties = properties) {
            InfoContent(
                title = title,
                buttonText = buttonText,
                onButtonClick = onButtonClick,
                modifier = modifier,
                description = description
            )
        }
    }

    @Composable
    internal fun InfoContent(
        title: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null
    ) {
        // Only the start slot is filled. Because the row is end-aligned, the lone button still
        // appears at the right edge rather than the left.
        Content(
            title = title,
            description = description,
            modifier = modifier,
            startButton = {
                Element.Button.Text.Small(
                    text = buttonText,
                    onClick = onButtonClick,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:info:button")
                )
            },
            endButton = null,
        )
    }

    /**
     * Two-button dialog whose end, rightmost button uses the negative style. The button passed as
     * positive goes into the start slot on the left.
     */
    @Composable
    fun Negative(
        title: String,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit,
        negativeButtonText: String,
        onNegativeButtonClick: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        properties: DialogProperties = DialogProperties()
    ) {
        // Same wrapping as Base and Info. Only the content function differs.
        Dialog(onDismissRequest = onDismissRequest, properties = properties) {
            NegativeContent(
                title = title,
                description = description,
                positiveButtonText = positiveButtonText,
                onPositiveButtonClick = onPositiveButtonClick,
                negativeButtonText = negativeButtonText,
                onNegativeButtonClick = onNegativeButtonClick,
                modifier = modifier
            )
        }
    }

    /**
     * Card-only form of Negative, used by the previews below.
     */
    @Composable
    internal fun NegativeContent(
        title: String,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit,
        negativeButtonText: String,
        onNegativeButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null
    ) {
        Content(
            title = title,
            description = description,
            modifier = modifier,
            startButton = {
                Element.Button.Text.Small(
                    text = positiveButtonText,
                    onClick = onPositiveButtonClick,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:negative:positive-button")
                )
            },
            endButton = {
                Element.Button.TextNegative.Small(
                    text = negativeButtonText,
                    onClick = onNegativeButtonClick,
                    modifier = Modifier.testTag("glui:test-tag:alert-dialog:negative:negative-button")
                )
            }
        )
    }
}

/**
 * Each style has a preview with a description and one with description = null. This one shows the
 * Info dialog.
 */
@Preview(group = "AlertDialog")
@Composable
fun AlertDialogInfoPreview() {
    // GLUiTheme supplies the theme the elements use. Calling InfoContent rather than Info draws
    // the card inline with no dialog window.
    GLUiTheme {
        // All previews that have a description use the same literal string and labels. Any
        // difference between them therefore comes only from the variant or from the missing
        // description.
        AlertDialog.InfoContent(
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            buttonText = "Confirm",
            onButtonClick = { println("confirm clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogInfoNoDescriptionPreview() {
    // Null description: the card shows a single medium gap between the title and the button.
    GLUiTheme {
        AlertDialog.InfoContent(
            title = "Alert Dialog",
            description = null,
            buttonText = "Confirm",
            onButtonClick = { println("confirm clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogBasePreview() {
    // Two plain buttons: "Cancel" is drawn on the left (start slot) and "Confirm" on the right
    // (end slot).
    GLUiTheme {
        AlertDialog.BaseContent(
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            startButtonText = "Cancel",
            onStartButtonClick = { println("cancel clicked") },
            endButtonText = "Confirm",
            onEndButtonClick = { println("confirm clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogBaseNoDescriptionPreview() {
    // Same as the Base preview with the description and its large spacer left out.
    GLUiTheme {
        AlertDialog.BaseContent(
            title = "Alert Dialog",
            description = null,
            startButtonText = "Cancel",
            onStartButtonClick = { println("cancel clicked") },
            endButtonText = "Confirm",
            onEndButtonClick = { println("confirm clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogNegativePreview() {
    // "Confirm" is passed as the negative text, so it takes the negative style in the end slot.
    // "Cancel" takes the plain start slot.
    GLUiTheme {
        AlertDialog.NegativeContent(
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            positiveButtonText = "Cancel",
            onPositiveButtonClick = { println("cancel clicked") },
            negativeButtonText = "Confirm",
            onNegativeButtonClick = { println("confirm clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogNegativeNoDescriptionPreview() {
    // Negative layout with no description: only the title, one medium gap and the two buttons.
    GLUiTheme {
        AlertDialog.NegativeContent(
            title = "Alert Dialog",
            description = null,
            positiveButtonText = "Cancel",
            onPositiveButtonClick = { println("cancel clicked") },
            negativeButtonText = "Confirm",
            onNegativeButtonClick = { println("confirm clicked") },
        )
    }
}
