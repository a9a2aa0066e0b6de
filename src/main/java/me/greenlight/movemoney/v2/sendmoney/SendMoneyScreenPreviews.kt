/*
 * Supplies two design-time previews for the send-money screen: one renders SendMoneyContent filled
 * with fixed sample amounts and accounts, and the other renders only the loading skeleton. Both
 * wrap their content in Screen and are private, so nothing outside this file can call them.
 */
package me.greenlight.movemoney.v2.sendmoney

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import java.math.BigDecimal

import kotlinx.collections.immutable.toImmutableList

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.LoadingSkeleton
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.ui.Screen

/**
 * Shows the populated state with fixed data; every callback is an empty lambda, so taps in an
 * interactive preview change nothing.
 */
@Preview
@Composable
private fun SendMoneyContentPreview() {
    Screen {
        // remember keeps one Animatable, starting at 0f, across recompositions, so the preview
        // does not create a new one each time it recomposes.
        val animation = remember { Animatable(0f) }
        // Arguments are passed by position, so they must follow SendMoneyContent's parameter
        // order; since many are null or empty lambdas, a reordered signature could still compile
        // and quietly bind values to the wrong parameters.
        SendMoneyContent(
            listOf(
                SelectableAmount.Five,
                SelectableAmount.Ten,
                SelectableAmount.Fifteen,
                SelectableAmount.Twenty,
                SelectableAmount.Fifty,
                SelectableAmount.Custom(BigDecimal.ZERO)
            ).toImmutableList(),
            SelectableAmount.Five,
            null,
            "Select an account",
            AccountDTO.BankAccount(
                "1",
                "JPMORGAN CHASE SAVINGS",
                "BANK_ACCOUNT",
                ImageDTO.Icon("ic_bank"),
                "JPMORGAN CHASE ****0953",
                true,
                true,
                false,
                12345,
                "****0953",
                "ACTIVE",
                "Preferred account",
                AmountDTO(
                    "USD",
                    BigDecimal(200.0)
                ),
                AmountDTO(
                    "USD",
                    BigDecimal(200.0)
                ),
                AmountDTO(
                    "USD",
                    BigDecimal(5.0)
                ),
                "Please enter $5.00 or more",
            ),
            null,
            AccountDTO.PrepaidParentAccount(
                "2",
                "Parent's Wallet",
                "PARENT_ACCOUNT",
                ImageDTO.Avatar(null, "John", "Smith"),
                "Parent's Wallet",
                AmountDTO(
                    "USD",
                    BigDecimal(200.0)
                ),
                "\$200.00",
                "1173674"
            ),
            "Send",
            false,
            null,
            null,
            true,
            null,
            Modifier.fillMaxSize(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            null,
            {},
            {},
            animation,
            { }
        )
    }
}

/**
 * Shows only the loading placeholder, sized to fill the whole preview area.
 */
@Preview
@Composable
private fun SendMoneyLoadingPreview() {
    Screen {
        LoadingSkeleton(Modifier.fillMaxSize())
    }
}
