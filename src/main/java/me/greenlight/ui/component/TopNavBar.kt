/*
 * Builds Compose top navigation bars. Each public variant ends up in one of two private builders,
 * one with a back arrow and one with a close X, and fills the trailing slot with nothing, a small
 * text button, one or two icons, an avatar, or one or two images drawn by the caller. Both
 * builders wrap the private TopNavBar row. It lays out the start slot, a weighted one-line title
 * or a spacer, an animated end slot and a fixed end spacer, and tints both slots with the theme's
 * primary color. Click semantics are added only when a callback is given. Previews at the end
 * render the variants under GLUiTheme.
 */
package me.greenlight.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

private const val NavBarAnimationDurationMs = 200

/**
 * Upper bound, in both width and height, for each image passed to the CustomImage variants.
 * Smaller content keeps its own size.
 */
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
    // The empty lambda is not the same as null. TopNavBar still adds the small title-end spacer
    // before this empty slot, so trailing spacing differs slightly from a bar built with
    // endContent = null.
    BaseBackButtonTopNavBar(
        title = title,
        onBackClick = onBackClick,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        modifier = modifier,
        endContent = { },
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
    // The content padding is set to zero. This test tag is also used by Close.Button, so tests
    // find the end button the same way under either leading button.
    BaseBackButtonTopNavBar(
        title = title,
        onBackClick = onBackClick,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        modifier = modifier,
        endContent = {
            Element.Button.Text.Small(
                text = buttonText,
                onClick = onButtonClick,
                modifier = Modifier.testTag("glui:test-tag:top-nav-bar:end-button"),
                accessibilityLabel = buttonContentDescription,
                icon = buttonIcon,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}

/**
 * Wraps one caller image in a Box whose constraints cap it at CustomImageMaxSize. CenterEnd
 * alignment keeps a smaller image against the right edge. For example, a 24dp icon stays 24dp,
 * while anything larger is offered at most 32dp by 32dp.
 */
@Composable
private fun CustomImage(image: @Composable () -> Unit) {
    Box(
        modifier = Modifier.sizeIn(maxWidth = CustomImageMaxSize, maxHeight = CustomImageMaxSize),
        contentAlignment = Alignment.CenterEnd,
    ) { image() }
}

/**
 * An expression body whose trailing lambda becomes the builder's endContent. When both icons are
 * given, the row reads icon2, an Lg spacer, then icon. The back button's click label and enabled
 * flag go straight to BaseBackButtonTopNavBar.
 */
@Composable
fun Component.TopNavBar.Back.Icon(
    title: String?,
    onBackClick: () -> Unit,
    icon: Icon,
    modifier: Modifier = Modifier,
    onIconClick: (() -> Unit)? = null,
    iconContentDescription: String? = null,
    iconOnClickLabel: String? = null,
    icon2: Icon? = null,
    onIcon2Click: (() -> Unit)? = null,
    icon2ContentDescription: String? = null,
    icon2OnClickLabel: String? = null,
    backButtonOnClickLabel: String? = stringResource(R.string.top_nav_bar_back_button_default_click_label),
    backButtonEnabled: Boolean = true,
) = BaseBackButtonTopNavBar(
    title = title,
    onBackClick = onBackClick,
    backButtonOnClickLabel = backButtonOnClickLabel,
    backButtonEnabled = backButtonEnabled,
    modifier = modifier,
) {
    // The optional second icon sits before the main icon, separated by a spacer
    if (icon2 != null) {
        // With no callback, the icon gets a plain Modifier. It then has no click semantics, and
        // icon2OnClickLabel is not used.
        val icon2Modifier = if (onIcon2Click == null) {
            Modifier
        } else {
            // Role.Button lets accessibility services announce the icon as a button, with the
            // optional label as its action text.
            Modifier.clickable(onClickLabel = icon2OnClickLabel, role = Role.Button, onClick = onIcon2Click)
        }
        // then() appends the test tag after the click modifier, so the tag and the click handling
        // sit on the same element.
        icon2.Sm(
            icon2Modifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon2")),
            contentDescription = icon2ContentDescription,
        )
        // This spacer is only emitted together with icon2. A single icon has no gap before it
        // apart from the title-end spacer.
        InterImageSpacer()
    }
    // Same rule as icon2: the click modifier and its label apply only when onIconClick is not
    // null.
    val iconModifier = if (onIconClick == null) {
        Modifier
    } else {
        Modifier.clickable(onClickLabel = iconOnClickLabel, role = Role.Button, onClick = onIconClick)
    }
    icon.Sm(
        iconModifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon")),
        contentDescription = iconContentDescription,
    )
}

/**
 * The full Avatar overload. The short overload above calls it with shouldShowAvatarFallback set to
 * true. Unlike the icon variants, the avatar uses Role.Image when it is clickable.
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
    backButtonOnClickLabel: String? = stringResource(id = R.string.top_nav_bar_back_button_default_click_label),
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
            // A plain Modifier when no callback is given, so avatarOnClickLabel only matters
            // together with onAvatarClick.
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

            // Arguments are passed by position: modifier, URL, first name, last name.
            Element.Avatar.Sm(
                avatarModifier,
                avatarUrl,
                firstName,
                lastName
            )
        }
    }
}

/**
 * Here closeButtonOnClickLabel is a non-null String, while the back variants take String?. Callers
 * that pass null must use the back variants.
 */
@Composable
fun Component.TopNavBar.Close.Base(
    title: String?,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    closeButtonOnClickLabel: String = stringResource(id = R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
) {
    // As in Back.Base, the empty slot still brings in the title-end spacer.
    BaseCloseButtonTopNavBar(
        title = title,
        closeButtonOnClickLabel = closeButtonOnClickLabel,
        closeButtonEnabled = closeButtonEnabled,
        onCloseClick = onCloseClick,
        modifier = modifier,
        endContent = {}
    )
}

// Close-button top bar with a small text button at its end.
@Composable
public fun Component.TopNavBar.Close.Button(
    title: String?,
    buttonText: String,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonIcon: Icon? = null,
    buttonContentDescription: String? = null,
    closeButtonOnClickLabel: String = stringResource(R.string.top_nav_bar_close_button_default_click_label),
    closeButtonEnabled: Boolean = true,
) {
  // The trailing lambda becomes endContent.
  BaseCloseButtonTopNavBar(
      title = title,
      modifier = modifier,
      closeButtonOnClickLabel = closeButtonOnClickLabel,
      closeButtonEnabled = closeButtonEnabled,
      onCloseClick = onCloseClick,
  ) {
    // Same button setup and test tag as Back.Button, so both bars render their end button the same
    // way.
    Element.Button.Text.Small(
        text = buttonText,
        onClick = onButtonClick,
        modifier = Modifier.testTag("glui:test-tag:top-nav-bar:end-button"),
        accessibilityLabel = buttonContentDescription,
        icon = buttonIcon,
        contentPadding = PaddingValues(0.dp),
    )
  }
}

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
    // Arguments are passed by position, in the parameter order of BaseCloseButtonTopNavBar: title,
    // click label, enabled flag, click action, modifier.
    BaseCloseButtonTopNavBar(
        title,
        closeButtonOnClickLabel,
        closeButtonEnabled,
        onCloseClick,
        modifier,
    ) {
        if (icon2 != null) {
            val icon2Modifier = if (onIcon2Click == null) {
                Modifier
            } else {
                Modifier.clickable(
                    onClickLabel = icon2OnClickLabel,
                    role = Role.Button,
                    onClick = onIcon2Click,
                )
            }
            icon2.Sm(
                modifier = icon2Modifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon2")),
                contentDescription = icon2ContentDescription,
            )
            // The same Lg spacing that InterImageSpacer gives in Back.Icon, written inline here.
            Element.Space.Horizontal.Lg()
        }
        val iconModifier = if (onIconClick == null) {
            Modifier
        } else {
            Modifier.clickable(
                onClickLabel = iconOnClickLabel,
                role = Role.Button,
                onClick = onIconClick,
            )
        }
        // The main icon always comes last, so it sits nearest the bar's trailing edge whether or
        // not icon2 exists.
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
    // Eleven positional arguments select the overload that takes shouldShowAvatarFallback, passing
    // true. The argument order differs from Back.Avatar: here the click action and label come
    // before the names.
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
        // True when any avatar data is non-blank or the fallback flag is set. With the flag true
        // it is always true. Example: a null URL, a null firstName and lastName "D" give true even
        // with the flag false. All three blank with the flag false give false, and nothing is
        // drawn.
        val canShowAvatarFallback = !avatarUrl.isNullOrBlank() || !firstName.isNullOrBlank() ||
            !lastName.isNullOrBlank() || shouldShowAvatarFallback

        if (canShowAvatarFallback) {
            // The modifier is chosen inline. It is clickable with Role.Image only when
            // onAvatarClick is not null.
            Element.Avatar.Sm(
                if (onAvatarClick != null) {
                    Modifier.clickable(
                        onClickLabel = avatarOnClickLabel,
                        role = Role.Image,
                        onClick = onAvatarClick,
                    )
                } else {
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
    // The image order matches Close.CustomImage: optional image2, a spacer, then image. Each is
    // capped by CustomImage.
    BaseBackButtonTopNavBar(
        title = title,
        backButtonOnClickLabel = backButtonOnClickLabel,
        backButtonEnabled = backButtonEnabled,
        onBackClick = onBackClick,
        modifier = modifier,
    ) {
        if (image2 != null) {
            // Each caller image gets its own size-capped Box, so one large image cannot push the
            // other out of the bar.
            CustomImage(image2)
            InterImageSpacer()
        }
        CustomImage(image)
    }


}

/**
 * Silences a lint check on the order of this composable's parameters. The signature otherwise
 * mirrors Back.CustomImage, with the close button in place of the back button.
 */
@Suppress("ComposableParamOrder")
@Composable
public fun Component.TopNavBar.Close.CustomImage(
  title: String?,
  onCloseClick: () -> Unit,
  image: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  image2: (@Composable () -> Unit)? = null,
  closeButtonOnClickLabel: String = stringResource(R.string.top_nav_bar_close_button_default_click_label),
  closeButtonEnabled: Boolean = true,
): Unit = BaseCloseButtonTopNavBar(
  title = title,
  closeButtonOnClickLabel = closeButtonOnClickLabel,
  closeButtonEnabled = closeButtonEnabled,
  onCloseClick = onCloseClick,
  modifier = modifier,
) {
  if (image2 != null) {
    CustomImage(image2)
    InterImageSpacer()
  }

  CustomImage(image)
}

/**
 * Shared builder for all back variants. It draws the back arrow as the start slot and hands
 * endContent to TopNavBar unchanged. A null endContent means there is no end slot and no title-end
 * spacer.
 */
@Composable
private fun BaseBackButtonTopNavBar(
  title: String?,
  onBackClick: () -> Unit,
  backButtonOnClickLabel: String?,
  backButtonEnabled: Boolean,
  modifier: Modifier = Modifier,
  endContent: (@Composable RowScope.() -> Unit)? = null,
) {
  // The spoken description always comes from this resource. Callers can change only the click
  // label, which is a separate accessibility property.
  val backButtonContentDescription =
    stringResource(R.string.top_nav_bar_back_button_default_content_description)

  // Modifier order matters here. clickable comes before padding, so the padded md area around the
  // arrow also receives taps. The semantics lambda is remembered per description, so the same
  // instance is reused until the string changes.
  TopNavBar(
    title = title,
    modifier = modifier,
    startContent = {
      Icon.ArrowLeft.Sm(
        modifier = Modifier.clickable(
          onClickLabel = backButtonOnClickLabel,
          role = Role.Button,
          enabled = backButtonEnabled,
          onClick = onBackClick,
        ).semantics(properties = remember<SemanticsPropertyReceiver.() -> Unit>(backButtonContentDescription) {
          { contentDescription = backButtonContentDescription }
        }).padding(GLUiTheme.spacing.md)
          .testTag("glui:test-tag:top-nav-bar:back-button"),
      )
    },
    endContent = endContent,
  )
}

/**
 * Shared builder for all close variants. It mirrors BaseBackButtonTopNavBar but uses the X icon, a
 * non-null click label and the close test tag.
 */
@Composable
private fun BaseCloseButtonTopNavBar(
    title: String?,
    closeButtonOnClickLabel: String,
    closeButtonEnabled: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    endContent: @Composable (RowScope.() -> Unit)? = null,
) {
    val closeButtonContentDescription = stringResource(R.string.top_nav_bar_close_button_default_content_description)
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
                        // Unlike the back builder, this semantics block is not remembered, so a
                        // new lambda is created on each recomposition.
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

/**
 * Lg gap placed between two end items.
 */
@Composable
private fun InterImageSpacer() {
    Element.Space.Horizontal.Lg()
}

/**
 * Md gap that TopNavBar always adds after the end slot, even when there is no end content.
 */
@Composable
private fun TopBarEndSpacer() {
    Element.Space.Horizontal.Md()
}

/**
 * Sm gap between the title area and the end slot. It is added only when endContent is not null.
 */
@Composable
private fun TopBarTitleEndSpacer() {
    Element.Space.Horizontal.Sm()
}

// Top bar with a start slot, an optional one-line title (a spacer takes its place when the
// title is blank) and an optional end slot; slot content is tinted with the primary color.
@Composable
private fun TopNavBar(
    title: String?,
    startContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Read once and provided to both slots. The title is composed outside these providers.
    val iconColor = GLUiTheme.colors.primary

    // fillMaxWidth is applied after the caller's modifier, so the bar spans the full width it is
    // offered.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        CompositionLocalProvider(LocalContentColor provides iconColor) {
            startContent()
        }
        // A null, empty or whitespace-only title becomes a weighted Spacer. For example, " " shows
        // no text and still pushes the end slot to the right.
        if (title.isNullOrBlank().not()) {
            // weight(1f) gives the title all width left after the slots and end spacers. One line
            // with an ellipsis keeps a long title from pushing the end items off the bar. title is
            // non-null on this branch, and orEmpty only yields a String.
            Element.Text.Title4(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        // When end content appears, disappears or changes width, the inner Row's size animates
        // over a 200 ms tween. The weighted title or spacer grows and shrinks to match.
        Row(
            modifier = Modifier.animateContentSize(animationSpec = tween(200)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Only a null endContent leaves this Row empty. An empty lambda still adds the Sm
            // title-end spacer.
            if (endContent != null) {
                TopBarTitleEndSpacer()
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    endContent()
                }
            }
        }
        // Always added, so the bar's right edge keeps an Md margin whatever the end slot holds.
        TopBarEndSpacer()
    }
}

/**
 * Calls the private TopNavBar directly. The start slot is only an Md spacer and endContent is
 * null, so the end slot stays empty.
 */
@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarAvatarNoDataFallbackPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Title",
            startContent = {
                TopBarEndSpacer()
            },
        )
    }
}

/**
 * A blank title " " takes the spacer branch. The start slot holds a spacer and an avatar with no
 * arguments.
 */
@Preview(group = "TopNavBar", showBackground = true)
@Composable
private fun TopNavBarAvatarNoDataPreview() {
    GLUiTheme {
        TopNavBar(
            title = " ",
            startContent = {
                TopBarEndSpacer()
                Element.Avatar.Sm()
            },
        )
    }
}

/**
 * Same start slot as above, with a text title in the weighted area.
 */
@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarAvatarLongTitlePreview() {
    GLUiTheme {
        TopNavBar(
            title = "Longer title text goes here",
            startContent = {
                TopBarEndSpacer()
                Element.Avatar.Sm()
            },
        )
    }
}

// Preview functions for the top navigation bar variants.

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBasePreview() = GLUiTheme {
    // Shows the bar as a Scaffold top bar. The body Box only applies the Scaffold's padding.
    Scaffold(
        topBar = {
            Component.TopNavBar.Back.Base(
                title = "Dashboard",
                onBackClick = {},
            )
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

/**
 * With maxLines set to 1, this title is ellipsized once it is wider than the space left by the
 * slots.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBaseLongTitlePreview() = GLUiTheme {
    Component.TopNavBar.Back.Base(
        title = "Some very long title that should be clipped with ellipsis",
        onBackClick = {},
    )
}

/**
 * An empty title takes the spacer branch, leaving only the back arrow and the end spacers.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarBaseEmptyTitlePreview() = GLUiTheme {
    Component.TopNavBar.Back.Base(
        title = "",
        onBackClick = {},
    )
}

/**
 * Null title and URL with initials J and D. The avatar shows because the names are non-blank.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarAvatarPreview() = GLUiTheme {
    Component.TopNavBar.Back.Avatar(
        title = null,
        onBackClick = {},
        avatarUrl = null,
        firstName = "J",
        lastName = "D",
    )
}

/**
 * The names are non-blank, so the avatar still shows with the fallback off. Only blank data
 * combined with false hides it.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarAvatarNoTitlePreview() = GLUiTheme {
    // Unlike the preview above, this turns the avatar fallback off.
    Component.TopNavBar.Back.Avatar(
        title = null,
        onBackClick = {},
        avatarUrl = null,
        firstName = "J",
        lastName = "D",
        shouldShowAvatarFallback = false,
    )
}

/**
 * Null title, so a weighted spacer separates the back arrow from the Cancel button.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonPreview() = GLUiTheme {
    Component.TopNavBar.Back.Button(
        title = null,
        buttonText = "Cancel",
        onBackClick = {},
        onButtonClick = {},
    )
}

/**
 * A long button label. The end slot is not weighted, and the title area here is a spacer.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonLongTitlePreview() = GLUiTheme {
    Component.TopNavBar.Back.Button(
        title = null,
        buttonText = "Some very long label that should wrap or be clipped",
        onBackClick = {},
        onButtonClick = {},
    )
}

/**
 * Button with a leading Add icon passed through buttonIcon.
 */
@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarButtonWithIconPreview() = GLUiTheme {
    Component.TopNavBar.Back.Button(
        title = null,
        buttonIcon = Icon.Add,
        buttonText = "New",
        onBackClick = {},
        onButtonClick = {},
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseBasePreview() = GLUiTheme {
    // Close bar as a Scaffold top bar, with the default close click label.
    Scaffold(
        topBar = {
            Component.TopNavBar.Close.Base(title = "Create task", onCloseClick = {})
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseAvatarPreview() = GLUiTheme {
    // Close variant of the initials preview. The names are non-blank, so the avatar shows.
    Component.TopNavBar.Close.Avatar(
        title = null,
        onCloseClick = {},
        avatarUrl = null,
        firstName = "J",
        lastName = "D",
    )
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
private fun TopNavBarCloseAvatarNoDataPreview() = GLUiTheme {
    // No avatar data and no fallback argument. Either Avatar overload ends up with the fallback
    // on, so an avatar is drawn with null URL and names.
    Scaffold(
        topBar = { Component.TopNavBar.Close.Avatar(title = null, onCloseClick = {}, avatarUrl = null) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

@Composable
@Preview(group = "TopNavBar", showBackground = true)
fun TopNavBarCloseAvatarNoDataFallbackPreview() = GLUiTheme {
    // Same call as the previous preview, without the Scaffold.
    Component.TopNavBar.Close.Avatar(title = null, onCloseClick = {}, avatarUrl = null)
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconPreview() {
    GLUiTheme {
        // The back button alone, with its own click label.
        Component.TopNavBar.Back.Base(
            title = "Registration",
            onBackClick = {},
            backButtonOnClickLabel = "Back",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconLongTitlePreview() {
    // Same as the previous preview with another title. Nothing here has an end slot beyond the
    // empty lambda from Base.
    GLUiTheme {
        Component.TopNavBar.Back.Base(
            title = "Create account",
            onBackClick = {},
            backButtonOnClickLabel = "Back",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarTwoIconsPreview() {
    // Both icons are clickable with Role.Button. Heart, passed as icon2, is drawn left of More
    // with an Lg gap.
    GLUiTheme {
        // Two end icons show how the second one is laid out before the first.
        Component.TopNavBar.Back.Icon(
            title = "Book details",
            onBackClick = {},
            icon = Icon.More,
            onIconClick = { },
            iconContentDescription = "More",
            icon2 = Icon.Heart,
            onIcon2Click = { },
            icon2ContentDescription = "Favorite",
            backButtonOnClickLabel = "Back",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconCustomImagePreview() {
    GLUiTheme {
        // A single caller image, placed in a Box capped at 32dp.
        Component.TopNavBar.Back.CustomImage(
            title = "Book details",
            onBackClick = {},
            image = { Icon.Share.Sm(contentDescription = "Share book") },
            backButtonOnClickLabel = "Back",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarIconTwoCustomImagesPreview() {
    GLUiTheme {
        // image2 (Share) comes first, then the inter-image spacer, then image (More) at the
        // trailing edge.
        Component.TopNavBar.Back.CustomImage(
            title = "Book details",
            onBackClick = {},
            image = { Icon.More.Sm(contentDescription = "More") },
            image2 = { Icon.Share.Sm(contentDescription = "Share book") },
            backButtonOnClickLabel = "Back",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseIconPreview() {
    GLUiTheme {
        // Close bar with the click label "Close" in place of the resource default.
        Component.TopNavBar.Close.Base(
            title = "Add book",
            onCloseClick = {},
            closeButtonOnClickLabel = "Close",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseCustomImagePreview() {
    GLUiTheme {
        // Both the start button and the end image use the X icon. Only the start one has a click
        // action.
        Component.TopNavBar.Close.CustomImage(
            title = "Add book",
            onCloseClick = {},
            image = { Icon.X.Sm(contentDescription = "Close") },
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseButtonWithIconPreview() {
    GLUiTheme {
        // Close bar with a button carrying both an X icon and an accessibility label that differs
        // from its visible text.
        Component.TopNavBar.Close.Button(
            title = "Add book",
            buttonText = "Back",
            onCloseClick = {},
            onButtonClick = {},
            buttonIcon = Icon.X,
            buttonContentDescription = "Close",
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarCloseButtonPreview() {
    GLUiTheme {
        // Close bar with a text-only button and no content description.
        Component.TopNavBar.Close.Button(
            title = "Add to my library",
            buttonText = "Back",
            onCloseClick = {},
            onButtonClick = {},
        )
    }
}
