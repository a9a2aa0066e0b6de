/*
 * Renders a server-driven section header: Gson fills the data class from JSON using the
 * SerializedName keys, and Ui passes title, subtitle, CTA text and accessibility label to the
 * shared SectionTitle widget. When cta is present, a CTA click launches a coroutine that gives the
 * cta string to the ActionExecutor taken from the composition as the action id. Typename holds the
 * constant "sectionTitle" for this component.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch
import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.SectionTitle

data class SDUiSectionTitle(
    @SerializedName("id") override val id: String,
    @SerializedName("title") private val title: String,
    @SerializedName("subtitle") private val subtitle: String?,
    @SerializedName("ctaText") private val ctaText: String?,
    @SerializedName("cta") private val cta: String?,
    @SerializedName("ctaAccessibilityLabel") private val ctaAccessibilityLabel: String?,
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor: ActionExecutor = actionExecutor()
        // The scope is remembered with this composable, so a launched action is cancelled if the
        // title leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        SectionTitle(
            title = title,
            modifier = modifier,
            ctaAccessibilityLabel = ctaAccessibilityLabel,
            subtitle = subtitle,
            ctaText = ctaText,
            // The CTA is only clickable when an action is configured.
            onCtaClick = cta?.let {
                {
                    // Here `it` is the non-null cta string, and execute runs inside launch rather
                    // than directly in the click handler.
                    coroutineScope.launch { actionExecutor.execute(actionId = it) }
                }
            },
        )
    }

    companion object {
        const val Typename = "sectionTitle"
    }
}
