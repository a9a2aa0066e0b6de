package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import me.greenlight.ui.R
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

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
  // image2, when given, is drawn before image with a spacer between them; when null, only image is
  // shown and no spacer is added.
  if (image2 != null) {
    CustomImage(image2)
    InterImageSpacer()
  }

  CustomImage(image)
}

@Composable
private fun BaseBackButtonTopNavBar(
  title: String,
  onBackClick: () -> Unit,
  backButtonOnClickLabel: String,
  backButtonEnabled: Boolean,
  modifier: Modifier = Modifier,
  endContent: (@Composable RowScope.() -> Unit)? = null,
) {
  // The semantics block below is remembered with this text as its key, so the same lambda is
  // reused until the description string changes.
  val backButtonContentDescription =
    stringResource(R.string.top_nav_bar_back_button_default_content_description)

  // clickable is applied before padding, so the tap area includes the md padding around the arrow
  // icon.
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
