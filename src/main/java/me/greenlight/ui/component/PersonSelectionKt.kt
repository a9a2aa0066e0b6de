/*
 * Draws one person-selection tab and previews it. PersonTab stacks either an avatar or an icon
 * badge above a centred title, and the whole column is one click target. PersonSelectionPreview
 * keeps the selected index in remembered state. It passes that index, a list of tabs and a
 * callback that writes clicks back into the state to Component.PersonSelection.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.component.PersonSelection.Tab
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title5
import me.greenlight.ui.element.AvatarShape
import me.greenlight.ui.element.AvatarSizeLg
import me.greenlight.ui.token.GLUiTheme

@Preview(showBackground = true)
@Composable
public fun PersonSelectionPreview() {
  // The state lasts across recompositions. The click callback overwrites it, which triggers a
  // recomposition with the new selection. Index 0 starts on the Family icon tab.
  var selectedTabIndex by remember {
    mutableStateOf(0)
  }
  GLUiTheme {
    // The list mixes the icon variant with avatars that have and lack a last name, so the preview
    // shows each avatar form.
    val tabs =
      listOf(
        Tab.Icon(
          title = "Family",
          icon = Icon.Family,
        ),
        Tab.Avatar(
          title = "John",
          imageUrl = null,
          firstName = "John",
          lastName = null,
        ),
        Tab.Avatar(
          title = "John Doe",
          imageUrl = null,
          firstName = "John",
          lastName = "Doe",
        ),
        Tab.Avatar(
          title = "Jane",
          imageUrl = null,
          firstName = "Jane",
          lastName = null,
        ),
        Tab.Avatar(
          title = "Jane Doe",
          imageUrl = null,
          firstName = "Jane",
          lastName = "Doe",
        ),
      )

    Component.PersonSelection(selectedTabIndex, tabs, onTabClicked = { selectedTabIndex = it })
  }
}

@Composable
internal fun PersonTab(
  tab: Tab,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The semantics block merges the graphic and the title into one accessibility node. Because
  // padding is chained after clickable, the padded area also accepts clicks.
  val clickableModifier =
    modifier
      .semantics(mergeDescendants = true) {}
      .clickable(onClick = onClick)
  Column(
    modifier =
      clickableModifier.padding(
        horizontal = GLUiTheme.spacing.md,
        vertical = GLUiTheme.spacing.sm,
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Icon tabs get a box with the large avatar's size and shape, so icon tabs and avatar tabs
    // line up in height.
    when (tab) {
      is Tab.Avatar -> Element.Avatar.Lg(
        url = tab.imageUrl,
        firstName = tab.firstName,
        lastName = tab.lastName,
      )

      is Tab.Icon -> {
        Box(
          modifier =
            Modifier
              .background(GLUiTheme.colors.secondary, AvatarShape)
              .size(AvatarSizeLg),
          contentAlignment = Alignment.Center,
        ) {
          // The onSecondary tint is drawn on the secondary-coloured background set above.
          tab.icon.Md(
            tint = GLUiTheme.colors.onSecondary,
          )
        }
      }
    }
    Element.Space.Vertical.Sm()
    // The title is centred because the column centres its children, and a long name may wrap onto
    // more lines.
    Element.Text.Title5(text = tab.title, textAlign = TextAlign.Center)
  }
}

@Preview(showBackground = true)
@Composable
private fun TabWithAvatarPreview() {
  GLUiTheme {
    // This preview shows the avatar path with no image URL, so only the first and last names are
    // available to the avatar.
    PersonTab(
      tab =
        Tab.Avatar(
          title = "John",
          imageUrl = null,
          firstName = "John",
          lastName = "Doe",
        ),
      onClick = {},
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun TabWithIconPreview() {
  GLUiTheme {
    // This preview shows the icon path with the Family icon.
    PersonTab(
      tab =
        Tab.Icon(
          title = "Family",
          icon = Icon.Family,
        ),
      onClick = {},
    )
  }
}
