/*
 * Shows the child-transactions empty-state title as Title4 text. The text comes from a string
 * resource, so the wording can be localized. Calling the shared instance forwards the composer and
 * change flags to this content.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4

internal class ChidTabContentLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda2()

        /**
         * stringResource reads the current configuration during composition, so a locale change
         * makes the title follow on recomposition.
         */
        val content: @Composable () -> Unit = {
            Element.Text.Title4(
                text = stringResource(id = R.string.partner_sdk_child_dashboard_child_transactions_empty_state_title)
            )
        }
    }
}
