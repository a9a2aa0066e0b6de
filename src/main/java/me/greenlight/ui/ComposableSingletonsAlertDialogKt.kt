/*
 * Supplies six composable content values that render the info, base and negative dialog variants,
 * each once with body text and once without. Every callback is an empty lambda, so pressing any
 * action has no effect here. Within each pair the only difference is whether `text` is passed,
 * which shows each variant with and without that argument at its default.
 */
package me.greenlight.ui

import androidx.compose.runtime.Composable

// Sample content for the info, base and negative dialog variants.
internal object ComposableSingletonsAlertDialogKt {

    /**
     * The info variant takes a single action. The body is one string built by joining two literals
     * with `+`.
     */
    internal val lambda1: @Composable () -> Unit = {
        AlertDialog.InfoContent(
            title = "Info dialog",
            action = "Accept",
            onAction = {},
            text = "A dialog is a type of modal window that appears in front of app content to provide critical information, " +
                "or prompt for a decision to be made.",
        )
    }

    /**
     * `text` is omitted, so the dialog renders with only the title and the single action.
     */
    internal val lambda2: @Composable () -> Unit = {
        AlertDialog.InfoContent(
            title = "Info dialog",
            action = "Accept",
            onAction = {},
        )
    }

    /**
     * The base variant's primary action is labelled Decline and its secondary action Accept.
     */
    internal val lambda3: @Composable () -> Unit = {
        AlertDialog.BaseContent(
            title = "Base dialog title",
            primaryAction = "Decline",
            onPrimaryAction = {},
            secondaryAction = "Accept",
            onSecondaryAction = {},
            text = "A dialog is a type of modal window that appears in front of app content to provide critical information, " +
                "or prompt for a decision to be made.",
        )
    }

    /**
     * Base variant without `text`, keeping the same two labels.
     */
    internal val lambda4: @Composable () -> Unit = {
        AlertDialog.BaseContent(
            title = "Base dialog title",
            primaryAction = "Decline",
            onPrimaryAction = {},
            secondaryAction = "Accept",
            onSecondaryAction = {},
        )
    }

    /**
     * The negative variant reverses the base labels, with Accept as primary and Decline as
     * secondary.
     */
    internal val lambda5: @Composable () -> Unit = {
        AlertDialog.NegativeContent(
            title = "Negative dialog title",
            primaryAction = "Accept",
            onPrimaryAction = {},
            secondaryAction = "Decline",
            onSecondaryAction = {},
            text = "A dialog is a type of modal window that appears in front of app content to provide critical information, " +
                "or prompt for a decision to be made.",
        )
    }

    /**
     * Negative variant without `text`, keeping the reversed labels.
     */
    internal val lambda6: @Composable () -> Unit = {
        AlertDialog.NegativeContent(
            title = "Negative dialog title",
            primaryAction = "Accept",
            onPrimaryAction = {},
            secondaryAction = "Decline",
            onSecondaryAction = {},
        )
    }
}
