package me.greenlight.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Small

private const val NavBarAnimationDurationMs = 200

private val CustomImageMaxSize = 32.dp

/**
 * A back button icon followed by the profile pic of the user on the front
 */
@Composable
fun Component.TopNavBar.Back.Avatar(
    title: String?,
    onBackClick: () -> Unit,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    firstName: String? = null,
    lastName: String? = null,
    onAvatarClick: (() -> Unit)? = null,
    avatarOnClickLabel: String? = null,
    backButtonOnClickLabel: String? = stringResource(R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true,
) {
    // Delegates to the full Avatar overload, which takes one extra flag.
    Component.TopNavBar.Back.Avatar(
        title,
        onBackClick,
        avatarUrl,
        modifier,
        firstName,
        lastName,
        onAvatarClick,
        avatarOnClickLabel,
        backButtonOnClickLabel,
        backButtonEnabled,
        true,
    )
}

/**
 * A back button alone
 */
@Composable
fun Component.TopNavBar.Back.Base(
    title: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    backButtonOnClickLabel: String? = stringResource(R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true
) {
    // The empty content lambda leaves the trailing slot blank, which is what makes this bar a back
    // button alone. The default back-button label is read from string resources during
    // composition, so it follows the current locale unless the caller passes its own.
    BaseBackButtonTopNavBar(
        title = title,
        onBackClick = onBackClick,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        modifier = modifier,
        content = { },
    )
}

/**
 * A back button icon followed by a small button on the front
 */
@Composable
fun Component.TopNavBar.Back.Button(
    title: String?,
    buttonText: String,
    onBackClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonIcon: Icon? = null,
    buttonContentDescription: String? = null,
    backButtonOnClickLabel: String? = stringResource(R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true
) {
    // The end button uses a fixed test tag, so tests can find it by that string; renaming the tag
    // breaks those lookups. Its content padding is zeroed, so the button adds no inner spacing of
    // its own.
    BaseBackButtonTopNavBar(
        title = title,
        onBackClick = onBackClick,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        modifier = modifier,
        content = {
            Element.Button.Text.Small(
                text = buttonText,
                onClick = onButtonClick,
                modifier = Modifier.testTag("glui:test-tag:top-nav-bar:end-button"),
                contentDescription = buttonContentDescription,
                icon = buttonIcon,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}
