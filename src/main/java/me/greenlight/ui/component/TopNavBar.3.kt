package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm

/**
 * The default back label is read with stringResource, which is composable, so the default is
 * resolved during composition in the current locale.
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
    backButtonOnClickLabel: String = stringResource(id = R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true,
    shouldShowAvatarFallback: Boolean = true,
) {
    BaseBackButtonTopNavBar(
        title = title,
        onBackClick = onBackClick,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        modifier = modifier,
    ) {
        // The avatar is shown when any of its data is present, or when the fallback is wanted.
        if (
            !avatarUrl.isNullOrBlank() ||
            !firstName.isNullOrBlank() ||
            !lastName.isNullOrBlank() ||
            shouldShowAvatarFallback
        ) {
            // With no click handler the avatar gets no clickable modifier, so it has no click role
            // or label and ignores taps. avatarOnClickLabel is used only when onAvatarClick is
            // set.
            val avatarModifier: Modifier = if (onAvatarClick == null) {
                Modifier
            } else {
                Modifier
                    .clickable(
                        role = Role.Image,
                        onClickLabel = avatarOnClickLabel,
                        onClick = onAvatarClick
                    )
            }

            Element.Avatar.Sm(
                avatarModifier,
                avatarUrl,
                firstName,
                lastName
            )
        }
    }
}

@Composable
fun Component.TopNavBar.Close.Base(
    title: String?,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    closeButtonOnClickLabel: String = stringResource(id = R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
) {
    // This variant passes empty content, so only the title and close button are supplied.
    BaseCloseButtonTopNavBar(
        title = title,
        closeButtonOnClickLabel = closeButtonOnClickLabel,
        closeButtonEnabled = closeButtonEnabled,
        onCloseClick = onCloseClick,
        modifier = modifier,
        content = {}
    )
}
