package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.token.GLUiTheme

/**
 * When closeButtonEnabled is false, the icon stays visible but ignores clicks.
 */
@Composable
private fun BaseCloseButtonTopNavBar(
    title: String,
    closeButtonOnClickLabel: String,
    closeButtonEnabled: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    endContent: @Composable (RowScope.() -> Unit)? = null,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val closeButtonContentDescription = stringResource(R.string.top_nav_bar_close_button_default_content_description)
    // The clickable modifier comes before padding, so taps on the padded area around the icon also
    // trigger onCloseClick.
    TopNavBar(
        title = title,
        startContent = {
            Icon.X.Sm(
                modifier = Modifier
                    .clickable(
                        enabled = closeButtonEnabled,
                        onClickLabel = closeButtonOnClickLabel,
                        role = Role.Button,
                        onClick = onCloseClick,
                    )
                    .semantics {
                        // Describes the icon itself, while closeButtonOnClickLabel separately
                        // describes the click action to accessibility services.
                        contentDescription = closeButtonContentDescription
                    }
                    .padding(GLUiTheme.spacing.md)
                    .testTag("glui:test-tag:top-nav-bar:close-button"),
            )
        },
        modifier = modifier,
        endContent = endContent,
    )
}

@Composable
private fun InterImageSpacer() {
    Lg(orientation = Element.Space.Horizontal)
}

@Composable
private fun TopBarEndSpacer() {
    Md(orientation = Element.Space.Horizontal)
}

@Composable
private fun TopBarTitleEndSpacer() {
    Sm(orientation = Element.Space.Horizontal)
}
