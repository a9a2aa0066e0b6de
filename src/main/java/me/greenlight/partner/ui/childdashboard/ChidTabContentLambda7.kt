/*
 * Renders the child tab with a fully filled ChildData that has a recent-activity list. The data
 * uses fixed identifiers, a card that is not frozen, zero balances, a flat card type and the
 * unengaged learn state. All callbacks do nothing, and loading is false while lifecycleResumed is
 * true. Its sibling Lambda8 differs only in how the recent activity is built.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.theming.CardType

internal class ChidTabContentLambda7 :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda7()

        /**
         * The transactions argument holds three identical entries, each with the same merchant
         * message and date. That gives the list three rows to draw, instead of relying on
         * RecentActivity's defaults as Lambda8 does. Every click lambda, including
         * onDepositClicked, is empty, so tapping does nothing. Setting loading to false and
         * lifecycleResumed to true picks the loaded, resumed state for ChildTabContent. Any new
         * required parameter added to ChildTabContent or ChildData must also be supplied here and
         * in Lambda8.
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
                    transactions = RecentActivity(
                        transactions = listOf(
                            ChildActivity(
                                message = "Merchant",
                                transactionDate = "05/12/2023"
                            ),
                            ChildActivity(
                                message = "Merchant",
                                transactionDate = "05/12/2023"
                            ),
                            ChildActivity(
                                message = "Merchant",
                                transactionDate = "05/12/2023"
                            )
                        )
                    ),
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
