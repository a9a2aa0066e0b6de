/*
 * Shows every Illustration entry as a tappable tile in an adaptive grid, and pops up the tapped
 * one's resource entry name in a centered card. The grid's click handlers and the popup share one
 * remembered selection: a tap sets it, and dismissing the popup sets it back to null.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import me.greenlight.ui.token.GLUiTheme

object IllustrationPreview {

  @Composable
  operator fun invoke() {
    // Null means no popup is shown.
    var selectedIllustration by remember { mutableStateOf<Illustration?>(null) }
    // Adaptive columns fit as many 64 dp-minimum cells as the width allows; for example, 300 dp of
    // usable width gives four columns of 75 dp.
    LazyVerticalGrid(
      columns = GridCells.Adaptive(minSize = 64.dp),
      contentPadding = PaddingValues(GLUiTheme.spacing.md),
    ) {
      items(Illustration.values()) { illustration ->
        Box(
          modifier = Modifier.padding(GLUiTheme.spacing.xxs),
          contentAlignment = Alignment.TopStart,
        ) { illustration(modifier = Modifier.clickable { selectedIllustration = illustration }) }
      }
    }
    selectedIllustration?.let {
      val context = LocalContext.current
      // Reads the name the drawable has among the app's resources, so the popup shows the resource
      // name rather than the enum constant name.
      val name = context.resources.getResourceEntryName(it.resId)
      Popup(
        alignment = Alignment.Center,
        onDismissRequest = { selectedIllustration = null },
      ) { Element.Card.Elevated { Element.Text.Title4(text = name) } }
    }
  }
}
