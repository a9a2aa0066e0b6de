/*
 * Renders the child tab with the same fixed ChildData and no-op callbacks as Lambda7, except that
 * RecentActivity is built with no arguments. Lambda9 reuses this content inside a Screen, so
 * changes here also show there.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.theming.CardType

internal class ChidTabContentLambda8 :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda8()

        /**
         * RecentActivity() relies on that class's defaults for its transactions, which is the only
         * field that differs from Lambda7. Loading false and lifecycleResumed true select the
         * loaded, resumed state, and each callback ignores its input.
         */
        val content: @Composable () -> Unit = {
            ChildTabContent(
                data = ChildData(
                    accountHolderId = 1,
                    accountHolderName = "John",
                    cardNumber = "1234",
                    isCardFrozen = false,
                    spendingBalance = "$0.00",
                    savingsBalance = "$0.00",
                    debtBalance = "$0.00",
                    currentCard = true,
                    cardType = CardType.Flat,
                    transactions = RecentActivity(),
                    learnProfileState = LearnProfileState.Unengaged
                ),
                loading = false,
                lifecycleResumed = true,
                onTransferMoneyClicked = {},
                onChildDetailsClicked = {},
                onTransactionSeeAllClicked = {},
                onTransactionClicked = {},

                onDepositClicked = {

                },
            )
        }
    }
}
