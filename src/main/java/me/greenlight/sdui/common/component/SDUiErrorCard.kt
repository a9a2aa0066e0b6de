/*
 * Describes an error card whose text and optional action come from serialized fields, and draws it
 * with the shared error card component at full width. A click on the call-to-action hands the
 * `cta` string to the action executor, inside a coroutine tied to this composable.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.Card
import me.greenlight.ui.component.Component

data class SDUiErrorCard(
    override val id: String,
    @SerializedName("title") private val title: String,
    @SerializedName("ctaText") private val ctaText: String,
    @SerializedName("ctaAccessibilityText") private val ctaAccessibilityText: String?,
    @SerializedName("cta") private val cta: String?,
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor = actionExecutor()
        // This scope is bound to the composition, so an action still running is cancelled when the
        // card leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        Component.Error.Card(
            title = title,
            ctaText = ctaText,
            onCtaClick = {
                // Without a CTA action the button does nothing
                cta ?: return@Card
                coroutineScope.launch {
                    // Runs inside the launched coroutine, so the click handler returns at once
                    // rather than waiting for the action.
                    actionExecutor.execute(cta)
                }
            },
            modifier = modifier.fillMaxWidth(),
            ctaAccessibilityText = ctaAccessibilityText
        )
    }

    companion object {
        /**
         * The `errorCard` type name, kept as a compile-time constant on the companion.
         */
        const val Typename = "errorCard"
    }
}
