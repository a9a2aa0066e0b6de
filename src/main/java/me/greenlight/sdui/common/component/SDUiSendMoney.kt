/*
 * Renders a server-driven "send money" row whose fields are filled from JSON by Gson through the
 * SerializedName keys. Ui looks up the action executor and a coroutine scope, then passes the data
 * and two click handlers to SendMoney. SendMoney lays out an avatar detail block and a small
 * secondary button side by side. Each tap launches one action string, and a null action string
 * makes that tap do nothing.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kotlinx.coroutines.launch

import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Small
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

import com.google.gson.annotations.SerializedName

/**
 * The sendCTA field is read from the JSON key "cta", not "sendCTA". The nullable contentCTA and
 * sendCTA decide whether the content tap or the button tap does anything.
 */
public data class SDUiSendMoney(
    override val id: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String,
    @SerializedName("avatarUrl")
    private val avatarUrl: String?,
    @SerializedName("firstName")
    private val firstName: String?,
    @SerializedName("lastName")
    private val lastName: String?,
    @SerializedName("ctaText")
    private val ctaText: String,
    @SerializedName("contentCta")
    private val contentCTA: String?,
    @SerializedName("cta")
    private val sendCTA: String?,
    @SerializedName("ctaAccessibilityLabel")
    private val ctaAccessibilityLabel: String?
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val action = actionExecutor()
        // rememberCoroutineScope ties this scope to the composition, so actions still running are
        // cancelled when this component leaves the composition.
        val scope = rememberCoroutineScope()

        SendMoney(
            title = title,
            subtitle = subtitle,
            ctaText = ctaText,
            avatarUrl = avatarUrl,
            firstName = firstName,
            lastName = lastName,
            ctaAccessibilityLabel = ctaAccessibilityLabel,
            onContentClick = {
                contentCTA?.let {
                    // Each tap starts a new coroutine, so two quick taps run the action twice.
                    scope.launch { action.execute(it) }
                }
            },
            onCTAClick = {
                sendCTA?.let {
                    scope.launch { action.execute(it) }
                }
            },
            modifier = modifier,
        )
    }

    @Composable
    private fun SendMoney(
        title: String,
        subtitle: String,
        ctaText: String,
        onContentClick: () -> Unit,
        onCTAClick: () -> Unit,
        modifier: Modifier = Modifier,
        ctaAccessibilityLabel: String? = null,
        avatarUrl: String? = null,
        firstName: String? = null,
        lastName: String? = null,
    ) {
        Row(
            modifier = modifier.padding(
                vertical = GLUiTheme.spacing.sm,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives this block all the width that the spacer and button leave over. A
            // long title then narrows the block instead of pushing the button out of the row.
            Pattern.Content.Avatar.Detail.Sm.Start(
                title = title,
                subtitle = subtitle,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onContentClick)
                    .testTag(TestTagContent),
                url = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )

            Element.Space.Horizontal.Sm()

            // The button sizes to its own text, and only the button runs sendCTA.
            Element.Button.Secondary.Small(
                text = ctaText,
                onClick = onCTAClick,
                accessibilityLabel = ctaAccessibilityLabel
            )
        }
    }

    public companion object {
        const val Typename: String = "sendMoney"
        /**
         * This resolves to "sendMoney:content", the test tag placed on the clickable content
         * block.
         */
        const val TestTagContent: String = "$Typename:content"
    }
}
