/*
 * Shows the child-dashboard disclaimer string as centred Body2 text. The shared instance's invoke
 * passes the composer and change flags straight to the content held in the companion.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.R
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element

internal class ChidTabContentLambda6 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda6()

        /**
         * The centring applies to the lines within the text's own bounds. Where the text block
         * sits depends on whatever layout contains it.
         */
        val content: @Composable () -> Unit = {
            Element.Text.Body2(
                text = stringResource(id = R.string.partner_sdk_child_dashboard_disclaimer),
                textAlign = TextAlign.Center // Center align the text
            )
        }
    }
}
