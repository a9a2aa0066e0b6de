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
import com.google.gson.annotations.SerializedName as c_2

data class SDUiSmartSuggestion(
    @c_2("id")
    override val id: String,
    @c_2("imageUrl")
    private val image: String,
    @c_2("title")
    private val title: String,
    @c_2("subtitle")
    private val subtitle: String,
    @c_2("body")
    private val body: String?,
    @c_2("innerCtaText")
    private val innerCtaText: String,
    @c_2("innerCtaIcon")
    private val innerCtaIcon: String?,
    @c_2("innerCta")
    private val innerCta: String,
    @c_2("showCloseButton")
    private val showCloseButton: Boolean,
    @c_2("closeCta")
    private val closeCta: String?,
) : SDUiComponent() {

    @Composable
    override fun Ui(
        modifier: Modifier,
    ) {
        val onAction = actionExecutor()
        val scope = rememberCoroutineScope()

        // A null body is passed on as an empty string, and a null or empty innerCtaIcon gives no
        // icon instead of an Icon.byName lookup.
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
                    // Actions run in the composition's scope, so they are cancelled if this
                    // component leaves composition before they finish.
                    onAction.execute(innerCta)
                }
            },
            closeClick = {
                closeCta?.let { closeCta ->
                    scope.launch {
                        // Reached only when closeCta is non-null; with a null closeCta the close
                        // click runs no action.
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
