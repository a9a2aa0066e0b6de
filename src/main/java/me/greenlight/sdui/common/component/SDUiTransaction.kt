/*
 * A server-driven transaction row whose fields Gson fills from JSON by their serialized names, and
 * whose Ui draws them through Component.Transaction with a badge built from badgeType and amount.
 * A tap passes the optional cta string to the action executor on a coroutine scope tied to this
 * composition.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.byName
import com.google.gson.annotations.SerializedName

data class SDUiTransaction(
    override val id: String,
    @field:SerializedName("title") private val title: String,
    @field:SerializedName("subtitle") private val subtitle: String,
    @field:SerializedName("description") private val description: String,
    @field:SerializedName("amount") private val amount: String,
    @field:SerializedName("badgeType") private val badgeType: String,
    @field:SerializedName("status") private val status: String?,
    @field:SerializedName("cta") private val cta: String?
) : SDUiComponent() {
    companion object {
        const val Typename = "transaction"
    }

    @Composable
    override fun Ui(
        modifier: Modifier
    ) {
        // Both lookups run during composition, so they must stay here and not move into the click
        // lambda.
        val actionExecutor = actionExecutor()
        val coroutineScope = rememberCoroutineScope()

        Component.Transaction(
            title,
            subtitle,
            description,
            status,
            {
                // The badge is handed over as a lambda, so Component.Transaction decides where it
                // is built.
                Element.Badge.byName(badgeType, amount)
            },
            modifier.clickable {
                // Tapping only runs an action when the transaction carries a CTA
                val cta = cta
                if (cta != null) {
                    // The launched execution is cancelled if this component leaves composition
                    // before it finishes.
                    coroutineScope.launch {
                        actionExecutor.execute(cta)
                    }
                }
            }
        )
    }
}
