package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg

/**
 * Close variation of the top nav bar component with an icon on the right side.
 *
 * @param title The text to show as the title.
 * @param onCloseClick Click action of the close button.
 * @param icon Icon to show on the right.
 * @param modifier Modifier for the entire top nav bar component.
 * @param onIconClick Click action for the [icon], where null value means disabled click.
 * @param iconContentDescription Content description for the [icon].
 * @param iconOnClickLabel Click label for the [icon], ignored if `onIconClick` is not set.
 * @param icon2 Secondary icon to show located before the [icon], or none if not set.
 * @param onIcon2Click Click action for the [icon2], where null value means disabled click.
 * @param icon2ContentDescription Content description for the [icon2].
 * @param icon2OnClickLabel Click label for the [icon2], ignored if `onIcon2Click` is not set
 * @param closeButtonOnClickLabel Accessibility label for the close button itself.
 * @param closeButtonEnabled Whether the close button is enabled, enabled by default.
 */
@Composable
fun Component.TopNavBar.Close.Icon(
    title: String?,
    onCloseClick: () -> Unit,
    icon: Icon,
    modifier: Modifier = Modifier,
    onIconClick: (() -> Unit)? = null,
    iconContentDescription: String? = null,
    iconOnClickLabel: String? = null,
    icon2: Icon? = null,
    onIcon2Click: (() -> Unit)? = null,
    icon2ContentDescription: String? = null,
    icon2OnClickLabel: String? = null,
    closeButtonOnClickLabel: String =
        stringResource(R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
) {
    BaseCloseButtonTopNavBar(
        title,
        closeButtonOnClickLabel,
        closeButtonEnabled,
        onCloseClick,
        modifier,
    ) {
        // icon2 is emitted before icon, which places it ahead of the main icon.
        if (icon2 != null) {
            val icon2Modifier = if (onIcon2Click == null) {
                Modifier
            } else {
                // Click semantics are added only when a callback exists, so icon2OnClickLabel has
                // no effect and icon2 is not announced as a button when onIcon2Click is null.
                Modifier.clickable(
                    onClickLabel = icon2OnClickLabel,
                    role = Role.Button,
                    onClick = onIcon2Click,
                )
            }
            // The test tag is appended after any click modifier, so tests can find the icon
            // whether or not it is clickable; "end-icon2" and "end-icon" keep the two icons apart.
            icon2.Sm(
                modifier = icon2Modifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon2")),
                contentDescription = icon2ContentDescription,
            )
            // The gap is emitted only together with icon2, so a lone icon gets no leading space.
            Element.Space.Horizontal.Lg()
        }
        val iconModifier = if (onIconClick == null) {
            Modifier
        } else {
            // Same rule as icon2: without onIconClick the icon gets no click handling, and
            // iconOnClickLabel is dropped.
            Modifier.clickable(
                onClickLabel = iconOnClickLabel,
                role = Role.Button,
                onClick = onIconClick,
            )
        }
        icon.Sm(
            modifier = iconModifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon")),
            contentDescription = iconContentDescription,
        )
    }
}

/**
 * Close variation of the top nav bar component with an avatar on the right side.
 *
 * @param title The text to show as the title.
 * @param onCloseClick Click action of the close button.
 * @param avatarUrl Optional url of the avatar image to show on the right.
 * @param modifier Modifier for the entire top nav bar component.
 * @param onAvatarClick Click action for the [avatarUrl].
 * @param avatarOnClickLabel Click label for the [avatarUrl].
 * @param firstName Optional first name of the user.
 * @param lastName Optional last name of the user.
 * @param closeButtonOnClickLabel Accessibility label for the close button itself.
 * @param closeButtonEnabled Whether the close button is enabled, enabled by default.
 */
@Composable
fun Component.TopNavBar.Close.Avatar(
    title: String?,
    onCloseClick: () -> Unit,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    onAvatarClick: (() -> Unit)? = null,
    avatarOnClickLabel: String? = null,
    firstName: String? = null,
    lastName: String? = null,
    closeButtonOnClickLabel: String =
        stringResource(R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
) {
    // Forwards every argument to the overload that takes one more trailing flag, always passing
    // true; the arguments are positional, so their order must match that overload.
    Component.TopNavBar.Close.Avatar(
        title,
        onCloseClick,
        avatarUrl,
        modifier,
        onAvatarClick,
        avatarOnClickLabel,
        firstName,
        lastName,
        closeButtonOnClickLabel,
        closeButtonEnabled,
        true,
    )
}
