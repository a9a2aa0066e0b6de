package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm

/**
 * A close button top nav bar with a small avatar in its trailing content.
 *
 * The avatar is shown when any of [avatarUrl], [firstName] or [lastName] is not blank, or when
 * [shouldShowAvatarFallback] is set. If [onAvatarClick] is given, the avatar is clickable with
 * [avatarOnClickLabel] as its click label.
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
    closeButtonOnClickLabel: String = stringResource(R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
    shouldShowAvatarFallback: Boolean = true,
) {
    BaseCloseButtonTopNavBar(
        title = title,
        closeButtonOnClickLabel = closeButtonOnClickLabel,
        closeButtonEnabled = closeButtonEnabled,
        onCloseClick = onCloseClick,
        modifier = modifier,
    ) {
        // The avatar shows when any of the URL or names is non-blank, or when the flag is set.
        // Because the flag defaults to true, all-null inputs still render an avatar unless the
        // caller passes false.
        val canShowAvatarFallback = !avatarUrl.isNullOrBlank() || !firstName.isNullOrBlank() ||
            !lastName.isNullOrBlank() || shouldShowAvatarFallback

        if (canShowAvatarFallback) {
            Element.Avatar.Sm(
                if (onAvatarClick != null) {
                    // Click handling and Role.Image are added only when a callback exists, so a
                    // non-clickable avatar exposes no click action or label.
                    Modifier.clickable(
                        onClickLabel = avatarOnClickLabel,
                        role = Role.Image,
                        onClick = onAvatarClick,
                    )
                } else {
                    // The caller's modifier goes to the bar, never to the avatar.
                    Modifier
                },
                avatarUrl,
                firstName,
                lastName,
            )
        }
    }
}

/**
 * A back button top nav bar with optional custom trailing content placed before an end image.
 *
 * The trailing area arranges provided content in the following order:
 * the image from [image2] (optional) followed by an inter-image spacer, then the image provided by [image].
 */
@Composable
fun Component.TopNavBar.Back.CustomImage(
    title: String?,
    onBackClick: () -> Unit,
    image: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    image2: (@Composable () -> Unit)? = null,
    backButtonOnClickLabel: String = stringResource(R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true,
) {
    BaseBackButtonTopNavBar(
        title = title,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        onBackClick = onBackClick,
        modifier = modifier,
    ) {
        // The spacer comes only with image2, so a lone image has no leading gap.
        if (image2 != null) {
            CustomImage(image2)
            InterImageSpacer()
        }
        // image always sits last, nearest the trailing edge.
        CustomImage(image)
    }


}
