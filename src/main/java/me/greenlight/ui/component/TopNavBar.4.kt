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
  // Title, close label and enabled state pass through unchanged; the trailing block supplies the
  // end button.
  BaseCloseButtonTopNavBar(
      title = title,
      modifier = modifier,
      closeButtonOnClickLabel = closeButtonOnClickLabel,
      closeButtonEnabled = closeButtonEnabled,
      onCloseClick = onCloseClick,
  ) {
    // The test tag is a fixed string UI tests can match to find the end button, and zero content
    // padding stops the button adding its own inset inside the bar.
    Element.Button.Text.Small(
        text = buttonText,
        onClick = onButtonClick,
        modifier = Modifier.testTag("glui:test-tag:top-nav-bar:end-button"),
        contentDescription = buttonContentDescription,
        icon = buttonIcon,
        contentPadding = PaddingValues(0.dp),
    )
  }
}
