package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.GLUiThemeDark
import me.greenlight.ui.token.GLUiTheme

/**
 * Private and ungrouped, so it sits apart from the grouped previews. It is the only one that
 * renders the declined state under the dark theme.
 */
@Preview
@Composable
private fun TransactionDarkPreview() {
    GLUiThemeDark {
        Transaction(
            transaction = Transaction(transactionState = Transaction.State.DECLINED)
        )
    }
}

/**
 * Each grouped preview below overrides one or two fields of the default Transaction and keeps the
 * rest.
 */
@Preview(group = "Transaction", showBackground = true)
@Composable
fun TransactionPreview() {
    GLUiTheme {
        Transaction(
            transaction = Transaction()
        )
    }
}

@Preview(group = "Transaction", showBackground = true)
@Composable
fun TransactionNoDescriptionPreview() {
    GLUiTheme {
        Transaction(
            transaction = Transaction(
                description = null
            )
        )
    }
}

@Preview(group = "Transaction", showBackground = true)
@Composable
fun TransactionNoBadgePreview() {
    GLUiTheme {
        Transaction(
            transaction = Transaction(
                badge = null
            )
        )
    }
}

@Preview(group = "Transaction", showBackground = true)
@Composable
fun TransactionDeclinedPreview() {
    GLUiTheme {
        Transaction(
            transaction = Transaction(
                transactionState = Transaction.State.DECLINED
            )
        )
    }
}

/**
 * Covers the combination of no badge and declined together, which the single-field previews leave
 * out.
 */
@Preview(group = "Transaction", showBackground = true)
@Composable
fun TransactionNoBadgeDeclinedPreview() {
    GLUiTheme {
        Transaction(
            transaction = Transaction(
                badge = null,
                transactionState = Transaction.State.DECLINED
            )
        )
    }
}
