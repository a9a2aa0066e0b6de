/*
 * Renders the same flat zero-balance spending card as Lambda10, but with the card icon set.
 * Calling the shared instance runs this content with the caller's composer and change flags.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.theming.CardType
import me.greenlight.ui.element.Icon

internal class ChidTabContentLambda11 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda11()

        /**
         * Apart from icon = Icon.Card, the arguments match Lambda10 exactly, so the two cards
         * differ only by the icon.
         */
        val content: @Composable () -> Unit = {
            BalanceCard(
                cardType = CardType.Flat,
                icon = Icon.Card,
                title = "Spending",
                description = "Available balance",
                balanceText = "$0.00",
                onClick = {}
            )
        }
    }
}
