package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

private val IllustrationSizeSm: Dp = 48.dp

// Lays out a small illustration beside a title, subtitle and description.
@Composable
fun Pattern.Content.Illustrated.Description.Sm.Start(
	title: String,
	subtitle: String,
	description: String,
	illustration: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	titleMaxLines: Int = Int.MAX_VALUE,
	subtitleMaxLines: Int = Int.MAX_VALUE,
	titleOverflow: TextOverflow = TextOverflow.Clip,
	subtitleOverflow: TextOverflow = TextOverflow.Clip,
	descriptionMaxLines: Int = Int.MAX_VALUE,
	descriptionOverflow: TextOverflow = TextOverflow.Clip,
	titleTextDecoration: TextDecoration? = null,
	subtitleTextDecoration: TextDecoration? = null,
	descriptionTextDecoration: TextDecoration? = null,
) {
	// The default limits of Int.MAX_VALUE lines and Clip overflow show each text in full; callers
	// truncate one text by setting its own maxLines and overflow without affecting the others.
	ImageContentStart(
		illustration = {
			Box(
				modifier = Modifier.size(size = IllustrationSizeSm),
				contentAlignment = Alignment.TopStart,
			) {
				// The box fixes the slot at 48 dp, so a smaller illustration sits in the top-start
				// corner and a larger one is constrained to 48 dp.
				illustration()
			}
		},
		content = {
			Element.Text.Title4(
				text = title,
				maxLines = titleMaxLines,
				overflow = titleOverflow,
				textDecoration = titleTextDecoration,
			)
			Element.Space.Vertical.Xxs()
			Element.Text.Body2(
				text = subtitle,
				maxLines = subtitleMaxLines,
				overflow = subtitleOverflow,
				textDecoration = subtitleTextDecoration,
			)
			Element.Space.Vertical.Xxs()
			Element.Text.Description(
				text = description,
				maxLines = descriptionMaxLines,
				overflow = descriptionOverflow,
				textDecoration = descriptionTextDecoration,
			)
		},
		modifier = modifier,
	)
}
