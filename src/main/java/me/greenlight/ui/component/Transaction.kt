package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.greenlight.ui.R

import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Neutral
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Sm
import me.greenlight.ui.token.GLUiTheme
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.GLUiThemeDark

object Transaction {
    /**
     * A composable for rendering a transaction: title, subtitle and optional description
     * next to the badge and an optional status.
     *
     * @param title The title of the transaction.
     * @param subtitle The subtitle of the transaction.
     * @param description The description of the transaction.
     * @param status The status of the transaction.
     * @param badge The badge of the transaction.
     * @param modifier The modifier modifying the overall layout.
     */
    @Composable
    operator fun invoke(
        title: String,
        subtitle: String,
        description: String?,
        status: String?,
        badge: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A non-null description picks the Description pattern even when it is empty or blank.
            // Only null falls back to Detail.
            if (description != null) {
                // The arguments are positional, and the modifier goes second here but third in
                // Detail.Sm. Weight 1f gives the text all the width the badge column leaves.
                Pattern.Content.Base.Description.Sm(
                    title,
                    Modifier.weight(1f),
                    subtitle,
                    description,
                )
            } else {
                Pattern.Content.Base.Detail.Sm(
                    title,
                    subtitle,
                    Modifier.weight(1f),
                )
            }

            // The badge and status are end-aligned, so they line up on the right edge of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                badge()
                // This gap is always added under the badge, even when no status follows.
                Element.Space.Vertical.Xxs()
                // A blank status is skipped just like null. Because of the check, the !! below
                // cannot throw.
                if (status.isNullOrBlank().not()) {
                    CompositionLocalProvider(
                        LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued,
                    ) {
                        Element.Text.Caption(status!!)
                    }
                }
            }
        }
    }

    /**
     * Renders the same layout as [invoke], with a required subtitle and description.
     *
     * @param title The title of the transaction.
     * @param subtitle The subtitle of the transaction.
     * @param description The description of the transaction.
     * @param status The status of the transaction.
     * @param badge The badge of the transaction.
     * @param modifier The modifier modifying the overall layout.
     */
    @Composable
    fun DeprecatedTransaction(
        title: String,
        subtitle: String,
        description: String,
        status: String?,
        badge: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) = invoke(
        title = title,
        subtitle = subtitle,
        description = description,
        status = status,
        badge = badge,
        modifier = modifier,
    )

    /**
     * The states of a transaction row. A declined transaction shows its state as the status.
     */
    enum class State {
        COMPLETED,
        DECLINED,
    }

    /**
     * One transaction row's data: the texts, the amount shown in the badge (none when null) and the
     * state.
     */
    data class Data(
        val title: String,
        val subtitle: String,
        val description: String?,
        val badge: String?,
        val transactionState: State,
    )

    /**
     * Builds a transaction row's data; every value has a sample default.
     */
    operator fun invoke(
        title: String = "Coffee Shop",
        subtitle: String = "Card purchase",
        description: String? = "Groceries",
        badge: String? = "-$4.50",
        transactionState: State = State.COMPLETED,
    ): Data = Data(title, subtitle, description, badge, transactionState)

    /**
     * Renders [transaction] through [invoke]: its amount in a neutral badge, and a declined one
     * with "Declined" as its status.
     */
    @Composable
    operator fun invoke(
        transaction: Data,
        modifier: Modifier = Modifier,
    ) = invoke(
        title = transaction.title,
        subtitle = transaction.subtitle,
        description = transaction.description,
        status = if (transaction.transactionState == State.DECLINED) stringResource(R.string.transaction_status_declined) else null,
        badge = { transaction.badge?.let { Element.Badge.Neutral(text = it) } },
        modifier = modifier,
    )
}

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
