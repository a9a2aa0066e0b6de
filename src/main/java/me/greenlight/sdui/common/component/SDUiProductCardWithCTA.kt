/*
 * Renders a server-driven product card whose fields come from serialized JSON. The icon name and
 * the optional tint color name are resolved to UI values and passed with the texts to
 * ProductCardWithCTA. The action executor and coroutine scope are obtained during composition, so
 * the click lambda can later launch the cta string through the executor without any composable
 * call. A null cta makes the click do nothing.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.sdui.experience.resolveGLUiColor
import me.greenlight.ui.component.ProductCardWithCTA
import me.greenlight.ui.element.Icon

data class SDUiProductCardWithCTA(
    override val id: String,
    @SerializedName("icon") private val icon: String,
    @SerializedName("iconTintColor") private val iconTintColorName: String?,
    @SerializedName("title") private val title: String,
    @SerializedName("subtitle") private val subtitle: String,
    @SerializedName("ctaLabel") private val ctaLabel: String,
    @SerializedName("cta") private val cta: String?
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        // Declare the values needed by the callback up front.
        //  - Composable invocation is not allowed inside a callback (e.g. button event listener).
        val actionExecutor = actionExecutor()
        // The scope belongs to this composition, so an action launched from a click is cancelled
        // if the card leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // The raw JSON name is passed unchanged. A null tint name below becomes an empty string
        // before resolveGLUiColor sees it.
        val iconValue = Icon.byName(icon)

        // Render the card; the CTA action runs only when one is set
        ProductCardWithCTA(
            icon = iconValue,
            iconColor = resolveGLUiColor(iconTintColorName.orEmpty()),
            title = title,
            subtitle = subtitle,
            ctaLabel = ctaLabel,
            onCtaClick = {
                cta?.let { action -> coroutineScope.launch { actionExecutor.execute(action) } }
            },
            modifier = modifier
        )
    }

    companion object {

        /**
         * This is a compile-time constant, so it can be used in annotations and when branches
         * without an instance.
         */
        const val Typename = "productCardWithCTA"
    }
}
