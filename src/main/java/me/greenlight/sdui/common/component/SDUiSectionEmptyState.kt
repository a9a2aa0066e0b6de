/*
 * Turns a server-driven empty-state section, which Gson fills from the JSON keys named in the
 * annotations, into the shared SectionEmptyState composable. Ui takes the ActionExecutor from the
 * composition and remembers a coroutine scope. It passes the text straight through and wraps the
 * optional illustration and the two optional actions in lambdas. A click launches that button's
 * action string on the remembered scope.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import me.greenlight.sdui.action.ActionExecutor
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.component.SectionEmptyState
import me.greenlight.ui.element.Illustration
import com.google.gson.annotations.SerializedName

/**
 * Only id and title are non-null. When actionCta or action2Cta is null, its click handler does
 * nothing, while its label is still passed on separately.
 */
data class SDUiSectionEmptyState(
    override val id: String,
    @field:SerializedName("title")          private val title: String,
    @field:SerializedName("subtitle")       private val subtitle: String?,
    @field:SerializedName("illustration")   private val illustration: String?,
    @field:SerializedName("illustrationSize") private val illustrationSize: Int?,
    @field:SerializedName("actionCtaLabel") private val actionCtaLabel: String?,
    @field:SerializedName("actionCta")      private val actionCta: String?,
    @field:SerializedName("action2CtaLabel") private val action2CtaLabel: String?,
    @field:SerializedName("action2Cta")      private val action2Cta: String?,
) : SDUiComponent() {
    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor: ActionExecutor = actionExecutor()
        // Compose cancels this scope when the composable leaves composition, so any action still
        // running from a click is cancelled with it.
        val scope = rememberCoroutineScope()
        SectionEmptyState(
            title = title,
            modifier = modifier,
            subtitle = subtitle,
            illustration = illustration?.let { name ->
                {
                    // Falls back to 112dp when no size is given
                    Illustration.byName(name)(Modifier.size((illustrationSize ?: 112).dp))
                }
            },
            actionCtaLabel = actionCtaLabel,
            onActionClick = { actionCta?.let { scope.launch { actionExecutor.execute(it) } } },
            action2CtaLabel = action2CtaLabel,
            onAction2Click = { action2Cta?.let { scope.launch { actionExecutor.execute(it) } } },
        )
    }

    companion object {
        const val Typename = "sectionEmptyState"
    }
}
