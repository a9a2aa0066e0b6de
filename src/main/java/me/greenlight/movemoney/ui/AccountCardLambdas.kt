/*
 * Supplies fixed composable lambdas that render AccountCard in three states: a linked bank
 * account, no account chosen, and a savings account with a warning line. Each state comes as a
 * bare card and a second lambda that hosts the same card on the screen surface color. The
 * odd-numbered lambdas hold the data and the even ones only wrap them.
 */
package me.greenlight.movemoney.ui

import androidx.compose.runtime.Composable
import java.math.BigDecimal
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

object AccountCardLambdas {
    /**
     * Limit and funds are built with the double constructor, so both are 200 at scale 0 and the
     * fee is 5 at scale 0. The string-built 25.00 in lambda5 keeps two decimals. The empty
     * selectText and destination leave only the account data to show.
     */
    val lambda1: @Composable () -> Unit = {
        val icon = ImageDTO.Icon("ic_bank")
        val limit = AmountDTO(currency = "USD", BigDecimal(200.0))
        val funds = AmountDTO(currency = "USD", BigDecimal(200.0))
        val tip = AmountDTO(currency = "USD", BigDecimal(5.00))
        AccountCard(
            caption = "From",
            selectText = "",
            assets = AccountDTO.BankAccount(
                assetId = "1",
                assetName = "JPMORGAN CHASE SAVINGS",
                assetClass = "BANK_ACCOUNT",
                image = icon,
                balance = "JPMORGAN CHASE ****0953",
                isLinked = true,
                isPreferred = true,
                isPendingAutoMicroDeposit = false,
                microDepositAmountInCents = 12345,
                accountNumberMask = "****0953",
                status = "ACTIVE",
                processingErrorReason = "Preferred account",
                availableLimit = limit,
                availableFunds = funds,
                transferFees = tip,
                transferFeeReason = "Please enter $5.00 or more"
            ),
            destination = "",
            onAccountSelected = { /* NOOP */ }
        )
    }

    /**
     * Reads lambda1 when it is composed, not when the object is set up, so edits to lambda1 show
     * in both and declaration order does not matter.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.screenSurface, content = lambda1)
    }


    /**
     * Passes null assets with a destination label, which covers the card before any account has
     * been chosen.
     */
    val lambda3: @Composable () -> Unit = {
        AccountCard(
            caption = "From",
            selectText = "",
            assets = null,
            destination = "Select balance",
            onAccountSelected = { /* NOOP */ }
        )
    }

    val lambda4: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.screenSurface, content = lambda3)
    }

    /**
     * The avatar gets a null image URL and two name parts, the last passed by position after a
     * named argument. The warning text in selectText sits beside a savings balance of 25.00.
     */
    val lambda5: @Composable () -> Unit = {
        val image = ImageDTO.Avatar(imageUrl = null, firstName = "John", "Doe")
        val savingsBalance = AmountDTO(currency = "USD", BigDecimal("25.00"))
        AccountCard(
            caption = "From",
            selectText = "Insufficient funds",
            assets = AccountDTO.Savings(
                assetId = "savings_account_id",
                displayName = "Test's General Savings",
                assetClass = "SAVINGS",
                image = image,
                nickName = "General Savings",
                savingsBalance = savingsBalance,
                balance = "$25.00",
                transferable = true,
                orderId = "1939729"

            ),
            destination = "",
            onAccountSelected = { /* NOOP */ }
        )
    }

    /**
     * Wraps lambda5 on the screen surface color, so its warning line and balance carry over
     * unchanged.
     */
    val lambda6: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.screenSurface, content = lambda5)
    }
}
