/*
 * Renders a server-driven quick action whose fields Gson fills by the serialized names, choosing
 * the primary or base quick-action style from isPrimary. Tapping it hands the cta string to the
 * composition's action executor inside a coroutine launched from a remembered scope. With no cta,
 * the tap does nothing.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Primary
import me.greenlight.ui.element.Icon
import com.google.gson.annotations.SerializedName

/**
 * Only id, title and icon are non-null; cta, ctaClickLabel and isPrimary may be absent from the
 * payload.
 */
data class SDUiQuickAction(
    override val id: String,
    @SerializedName("title") private val title: String,
    @SerializedName("icon") private val iconName: String,
    @SerializedName("cta") private val cta: String?,
    @SerializedName("ctaClickLabel") private val ctaClickLabel: String?,
    @SerializedName("isPrimary") private val isPrimary: Boolean?
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor = actionExecutor()
        // rememberCoroutineScope ties launched actions to this composable, so they are cancelled
        // once it leaves composition.
        val scope = rememberCoroutineScope()
        // Comparing with true is required for a Boolean?, so both null and false fall through to
        // the base style.
        if (isPrimary == true) {
            Component.QuickAction.Primary(
                icon = Icon.byName(iconName),
                title = title,
                modifier = modifier,
                onClick = {
                    cta?.let {
                        // The action runs in the scope rather than directly in the click callback,
                        // which keeps the callback itself non-blocking.
                        scope.launch {
                            actionExecutor.execute(it)
                        }
                    }
                },
                onClickLabel = ctaClickLabel,
            )
        } else {
            Component.QuickAction.Base(
                icon = Icon.byName(iconName),
                title = title,
                modifier = modifier,
                onClick = {
                    cta?.let {
                        scope.launch {
                            actionExecutor.execute(it)
                        }
                    }
                },
                onClickLabel = ctaClickLabel,
            )
        }
    }

    companion object {
        /**
         * Kept internal, so this string is visible only within the module.
         */
        internal const val Typename = "quickAction"
    }
}
