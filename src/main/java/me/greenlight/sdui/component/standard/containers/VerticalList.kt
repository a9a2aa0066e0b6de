/*
 * Renders a container's children stacked top to bottom, with a gap from
 * LocalSDUiContainerInterElementPadding between neighbours and nothing after the last child. A
 * root list uses a LazyColumn whose scroll state also goes to trackScrolling, and gets top and
 * bottom padding from composition locals. A nested list uses a plain Column and can draw a divider
 * between children. Each child gets a test tag equal to its id and is passed through
 * paddingIfNotContainer with the shared horizontal padding.
 */
package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Md

data class VerticalList(
  override val id: String,
  internal val isRoot: Boolean,
  override val children: List<SDUiComponent>,
  private val showDivider: Boolean = false
) : SDUiContainer() {
  @OptIn(ExperimentalFoundationApi::class)
  @Composable
  @Suppress("LongMethod")
  override fun Ui(modifier: Modifier) {
    val paddingHorizontal = LocalSDUiContainerHorizontalPadding.current
    val paddingInterElement = LocalSDUiContainerInterElementPadding.current
    if (isRoot) {
      val topPadding = LocalSDUiTopPadding.current
      val bottomPadding = LocalSDUiBottomPadding.current

      val listState = rememberLazyListState()
      // The same listState goes to trackScrolling and to the LazyColumn, so tracking follows this
      // list's actual scroll position.
      trackScrolling(listState)

      LazyColumn(
        modifier = modifier.testTag(id),
        state = listState,
        contentPadding = PaddingValues(top = topPadding, bottom = bottomPadding)
      ) {
        children.withIndex().forEach { (index, child) ->
          item(key = child.id) {
            child.Ui(
              Modifier
                .testTag(child.id)
                .animateItemPlacement()
                .paddingIfNotContainer(
                  child,
                  horizontal = paddingHorizontal
                )
            )
          }
          // Spacers are their own unkeyed items; three children give five items, with spacers
          // after indexes 0 and 1.
          if (index < children.lastIndex)  {
            item {
              Spacer(modifier = Modifier.height(paddingInterElement))
            }
          }
        }
      }
    } else {
      Column(
        modifier = modifier.testTag(id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        children.withIndex().forEach { (index, child) ->
          if (showDivider && index != 0) {
            Element.Line.Horizontal()
            Element.Space.Vertical.Md()
          }

          // Keying by id keeps each child's remembered state attached to it when the list is
          // reordered.
          key(child.id) {
            child.Ui(
              Modifier
                .testTag(child.id)
                .paddingIfNotContainer(
                  child,
                  horizontal = paddingHorizontal
                )
            )
          }
          if (index < children.lastIndex)  {
            Spacer(modifier = Modifier.height(paddingInterElement))
          }
        }
      }
    }
  }
}
