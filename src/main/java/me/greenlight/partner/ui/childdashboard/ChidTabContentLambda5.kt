/*
 * Shows the child-dashboard "enjoying" string as caption text. The shared instance's invoke runs
 * this content with the caller's composer and change flags, unchanged.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.R
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element

internal class ChidTabContentLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda5()

        /**
         * The text comes from a string resource that is looked up while composing, so each locale
         * gets its own translated caption.
         */
        val content: @Composable () -> Unit = {
            Element.Text.Caption(
                text = stringResource(id = R.string.partner_sdk_child_dashboard_enjoying)
            )
        }
    }
}
