package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import me.greenlight.ui.R
import me.greenlight.ui.element.Icon

/**
 * An upper bound only: smaller images keep their own size.
 */
private val CustomImageMaxSize = 32.dp

@Composable
private fun CustomImage(image: @Composable () -> Unit) {
    // CenterEnd pins images smaller than the cap to the trailing edge.
    Box(
        modifier = Modifier.sizeIn(maxWidth = CustomImageMaxSize, maxHeight = CustomImageMaxSize),
        contentAlignment = Alignment.CenterEnd,
    ) { image() }
}

/**
 * Passing null for backButtonOnClickLabel drops the default localized click label.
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
        // With no click handler the icon gets no clickable modifier, so accessibility services see
        // no button role or click action.
        val icon2Modifier = if (onIcon2Click == null) {
            Modifier
        } else {
            Modifier.clickable(onClickLabel = icon2OnClickLabel, role = Role.Button, onClick = onIcon2Click)
        }
        icon2.Sm(
            icon2Modifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon2")),
            contentDescription = icon2ContentDescription,
        )
        InterImageSpacer()
    }
    val iconModifier = if (onIconClick == null) {
        Modifier
    } else {
        Modifier.clickable(onClickLabel = iconOnClickLabel, role = Role.Button, onClick = onIconClick)
    }
    // The tag is applied even when the icon isn't clickable; the second icon's distinct
    // "end-icon2" tag lets tests tell the two apart.
    icon.Sm(
        iconModifier.then(Modifier.testTag("glui:test-tag:top-nav-bar:end-icon")),
        contentDescription = iconContentDescription,
    )
}
