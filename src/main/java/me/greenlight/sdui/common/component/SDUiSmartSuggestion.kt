/*
 * Describes a server-driven smart suggestion card whose fields Gson fills from JSON keys, and
 * draws it with the shared SmartSuggestion component. When composed, it gets an action executor
 * and a coroutine scope; the inner call-to-action button and the close button each launch a
 * coroutine that passes their action string to that executor.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.SmartSuggestion
import me.greenlight.ui.element.Icon
import com.google.gson.annotations.SerializedName

data class SDUiSmartSuggestion(
    @SerializedName("id")
    override val id: String,
    @SerializedName("imageUrl")
    private val image: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String,
    @SerializedName("body")
    private val body: String?,
    @SerializedName("innerCtaText")
    private val innerCtaText: String,
    @SerializedName("innerCtaIcon")
    private val innerCtaIcon: String?,
    @SerializedName("innerCta")
    private val innerCta: String,
    @SerializedName("showCloseButton")
    private val showCloseButton: Boolean,
    @SerializedName("closeCta")
    private val closeCta: String?,
) : SDUiComponent() {

    @Composable
    override fun Ui(
        modifier: Modifier,
    ) {
        val onAction = actionExecutor()
        // The scope is tied to this composition, so launched actions are cancelled if the card
        // leaves the screen.
        val scope = rememberCoroutineScope()

        // A null body is shown as empty text, and a null or empty icon name gives no icon.
        Component.SmartSuggestion(
            title = title,
            subtitle = subtitle,
            body = body.orEmpty(),
            innerCtaText = innerCtaText,
            imageUrl = image,
            innerCtaIcon = innerCtaIcon?.takeIf { it.isNotEmpty() }?.let { Icon.byName(it) },
            showCloseButton = showCloseButton,
            innerCtaClick = {
                scope.launch {
                    onAction.execute(innerCta)
                }
            },
            closeClick = {
                closeCta?.let { closeCta ->
                    scope.launch {
                        // Pressing close does nothing when closeCta is null, even if the button is
                        // shown.
                        onAction.execute(closeCta)
                    }
                }
            },
            modifier = modifier,
        )
    }

    companion object {
        internal const val Typename = "smartSuggestion"
    }
}
