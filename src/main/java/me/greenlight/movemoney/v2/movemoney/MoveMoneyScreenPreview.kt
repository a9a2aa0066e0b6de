/*
 * Renders the move-money content inside the app's Screen wrapper with hard-coded sample data, so
 * the layout can be viewed in the IDE preview without a running app. Its single private function
 * builds selectable amounts, two sample accounts and no-op callbacks, then passes them all by
 * position to MoveMoneyContent.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import gu.d

import java.math.BigDecimal

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.ui.Screen

/**
 * The function is private and takes no parameters, so every value it shows is built inline here.
 */
@Preview
@Composable
private fun MoveMoneyScreenPreview() {
    Screen {
        // Arguments are passed by position, so their order must match MoveMoneyContent's parameter
        // list; if that list is reordered, values of the same type, such as the many empty
        // lambdas, would shift silently. The amount list holds five fixed amounts plus a Custom
        // entry starting at zero. BigDecimal(200.0) and BigDecimal(5.0) are built from doubles
        // that binary represents exactly, so they equal 200 and 5. Each {} callback does nothing,
        // and remember keeps one Animatable, starting at 0f, across recompositions.
        MoveMoneyContent(
            listOf(
                SelectableAmount.Five,
                SelectableAmount.Ten,
                SelectableAmount.Fifteen,
                SelectableAmount.Twenty,
                SelectableAmount.Fifty,
                SelectableAmount.Custom(BigDecimal.ZERO),
            ).d(),
            SelectableAmount.Five,
            null,
            null,
            "Select balance",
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
                AmountDTO("USD", BigDecimal(200.0)),
                AmountDTO("USD", BigDecimal(200.0)),
                AmountDTO("USD", BigDecimal(5.0)),
                "Please enter $5.00 or more",
            ),
            AccountDTO.PrepaidParentAccount(
                "2",
                "Parent's Wallet",
                "PARENT_ACCOUNT",
                ImageDTO.Avatar(
                    null,
                    "John",
                    "Smith"
                ),
                "Parent's Wallet",
                AmountDTO("USD", BigDecimal(200.0)),
                "$200.00",
                "1173674",
            ),
            "Send",
            false,
            null,
            null,
            true,
            null,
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
            remember { Animatable(0f) },
            {},
            Modifier.fillMaxSize(),
        )
    }
}
