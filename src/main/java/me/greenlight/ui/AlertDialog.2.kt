package me.greenlight.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.ui.token.GLUiTheme

/**
 * Each style has a preview with a description and one with description = null. This one passes no
 * style, so it shows GLAlertDialog's default style.
 */
@Preview(group = "AlertDialog")
@Composable
fun AlertDialogInfoPreview() {
    // GLUiTheme wraps every preview, matching the theme ComposeFragment applies around each
    // screen's Ui().
    GLUiTheme {
        // All previews that have a description use the same literal string and labels. Any
        // difference between them therefore comes only from the style or from the missing
        // description.
        GLAlertDialog(
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}

/**
 * Identical to AlertDialogInfoPreview except that description is null. It shows the layout with
 * the title and actions only.
 */
@Preview(group = "AlertDialog")
@Composable
fun AlertDialogInfoNoDescriptionPreview() {
    GLUiTheme {
        GLAlertDialog(
            title = "Alert Dialog",
            description = null,
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogBasePreview() {
    GLUiTheme {
        GLAlertDialog(
            style = AlertDialogStyle.Base,
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogBaseNoDescriptionPreview() {
    GLUiTheme {
        GLAlertDialog(
            style = AlertDialogStyle.Base,
            title = "Alert Dialog",
            description = null,
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogNegativePreview() {
    GLUiTheme {
        GLAlertDialog(
            style = AlertDialogStyle.Negative,
            title = "Alert Dialog",
            description = "Annotated [\"description\", onClick: { println(\"link clicked\") }]",
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}

@Preview(group = "AlertDialog")
@Composable
fun AlertDialogNegativeNoDescriptionPreview() {
    GLUiTheme {
        GLAlertDialog(
            style = AlertDialogStyle.Negative,
            title = "Alert Dialog",
            description = null,
            primaryActionLabel = "Confirm",
            secondaryActionLabel = "Cancel",
            onPrimaryClick = { println("confirm clicked") },
            onSecondaryClick = { println("cancel clicked") },
        )
    }
}
