/*
 * Maps a Gson-deserialized button description onto a themed button element and wires its click to
 * an action string. Ui reads the action executor and a coroutine scope from composition,
 * normalizes the optional fields, then passes style key, label, click handler, modifier, icon,
 * accessibility label and enabled flag positionally to Element.Button.ByName.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.element.ByName
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import com.google.gson.annotations.SerializedName

data class SDUiButton(
    override val id: String,
    @SerializedName("buttonType") private val buttonType: String,
    @SerializedName("text") private val text: String?,
    @SerializedName("icon") private val iconName: String?,
    @SerializedName("cta") private val cta: String?,
    @SerializedName("ctaAccessibilityLabel") private val ctaAccessibilityLabel: String?,
    @SerializedName("isDisabled") private val isDisabled: Boolean,
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor = actionExecutor()
        // The scope is remembered across recompositions and cancelled when this button leaves
        // composition, which also cancels an action still running.
        val scope = rememberCoroutineScope()

        val elementStyleKey = buttonType
        val label = text.orEmpty()
        val ctaAccessibilityLabel = this.ctaAccessibilityLabel
        // Null or empty names skip Icon.byName and give no icon.
        val icon = iconName?.takeIf(String::isNotEmpty)?.let { Icon.byName(it) }
        val isEnabled = !isDisabled

        Element.Button.ByName(
            elementStyleKey,
            label,
            {
                // A null cta leaves the button clickable but inert; only isDisabled turns it off.
                if (cta != null) {
                    scope.launch {
                        actionExecutor.execute(cta)
                    }
                }
            },
            modifier,
            icon,
            ctaAccessibilityLabel,
            isEnabled,
        )
    }

    companion object {
        const val Typename: String = "sduiButton"
    }
}
