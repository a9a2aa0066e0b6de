/*
 * Builds composable lambdas for two sheets: TwoButtonSheet, which offers a debit card or the bank
 * account, and InstantFundsSheet, which lists three funding items in an unlinked and a linked
 * variant. Each sheet fills the width with medium horizontal theme padding. Each one has a partner
 * lambda that hosts it on the primary surface color. All button and selection callbacks are empty,
 * so taps reach no handler here.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

/**
 * Odd-numbered lambdas hold the sheet content, and each even-numbered one wraps the lambda just
 * before it.
 */
object SheetsLambdas {

    /**
     * Two button sheet offering to add a debit card or continue with the bank account
     */
    val lambda1: @Composable () -> Unit = {
        TwoButtonSheet(
            title = "Get your funds instantly ⚡️ ",
            description = "Loading from this funding source will take 3-4 business days. To load these funds instantly, use a debit card.",
            primaryButtonText = "Add debit card",
            onPrimaryButtonClicked = {},
            secondaryButtonText = "Continue with bank account",
            onSecondaryButtonClicked = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GLUiTheme.spacing.md)
        )
    }

    /**
     * Uses primarySurface rather than the screenSurface used by the card and keypad lambdas, and
     * lambda1 is read when this lambda is composed.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.primarySurface, content = lambda1)
    }

    /**
     * Instant funds sheet listing two cards and a bank account, first one selected
     */
    val lambda3: @Composable () -> Unit = {
        InstantFundsSheet(
            title = "Get your funds instantly ⚡️ ",
            description = "Loading from this funding source will take 3-4 business days. " +
                "To load these funds instantly, use a debit card.",
            primaryButtonText = "Use this card",
            secondaryButtonText = "Continue with bank account",
            initItems = persistentListOf(
                InstantFundItem(
                    id = "1",
                    image = ImageDTO.Icon("ic_card"),
                    title = "VISA",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = true
                ),
                InstantFundItem(
                    id = "2",
                    image = ImageDTO.Icon("ic_card"),
                    title = "VISA",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = false
                ),
                InstantFundItem(
                    id = "3",
                    image = ImageDTO.Icon("ic_bank"),
                    title = "Bank of America",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = false
                )
            ),
            defaultSelectedId = "1",
            onPrimaryButtonClicked = { },
            onSecondaryButtonClicked = { },
            isLinked = false,
            onItemSelected = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GLUiTheme.spacing.md)
        )
    }

    /**
     * Wraps lambda3, whose three items share one masked subtitle. Items 1 and 2 also share a title
     * and the card icon, so only the id tells them apart. defaultSelectedId 1 matches the one item
     * flagged isDefault. The description in lambda3 is split into two concatenated literals that
     * join to the same text as lambda1's single literal, including the space after the first
     * sentence.
     */
    val lambda4: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.primarySurface, content = lambda3)
    }

    /**
     * Same instant funds sheet for a linked account
     */
    val lambda5: @Composable () -> Unit = {
        InstantFundsSheet(
            title = "Get your funds instantly ⚡️ ",
            description = "Loading from this funding source will take 3-4 business days. " +
                "To load these funds instantly, use a debit card.",
            primaryButtonText = "Use this card",
            secondaryButtonText = "Continue with bank account",
            initItems = persistentListOf(
                InstantFundItem(
                    id = "1",
                    image = ImageDTO.Icon("ic_card"),
                    title = "VISA",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = true
                ),
                InstantFundItem(
                    id = "2",
                    image = ImageDTO.Icon("ic_card"),
                    title = "VISA",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = false
                ),
                InstantFundItem(
                    id = "3",
                    image = ImageDTO.Icon("ic_bank"),
                    title = "Bank of America",
                    subtitle = "\u2022\u2022\u2022\u2022 1234",
                    isDefault = false
                )
            ),
            defaultSelectedId = "1",
            onPrimaryButtonClicked = { },
            onSecondaryButtonClicked = { },
            isLinked = true,
            onItemSelected = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GLUiTheme.spacing.md)
        )
    }

    /**
     * Wraps lambda5, which repeats lambda3's title, texts, items and default selection and changes
     * only isLinked to true. Any difference between the two rendered sheets therefore comes from
     * that flag alone. Editing the item list in one and not the other breaks that one-flag
     * comparison.
     */
    val lambda6: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.primarySurface, content = lambda5)
    }
}
