/*
 * Renders a flat balance card with no icon, fixed title and description strings, a zero balance
 * and a click handler that does nothing. The shared instance's invoke passes its composer and
 * change flags unchanged to this content.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.theming.CardType

internal class ChidTabContentLambda10 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda10()

        /**
         * Matches the Lambda11 card in every argument except icon, which is null here, so the card
         * draws without an icon.
         */
        val content: @Composable () -> Unit = {
            BalanceCard(
                cardType = CardType.Flat,
                icon = null,
                title = "Spending",
                description = "Available balance",
                balanceText = "$0.00",
                onClick = {}
            )
        }
    }
}
