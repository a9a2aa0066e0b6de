package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

/**
 * Places an Md avatar beside title, subtitle and description, each text separated by an Xxs
 * vertical space. Every text defaults to Int.MAX_VALUE lines with Clip, so nothing is cut short
 * unless the caller lowers its maxLines. The url and name values pass to the avatar unchanged,
 * including nulls.
 */
@Composable
fun Pattern.Content.Avatar.Description.Md.End(
	title: String,
	subtitle: String,
	description: String,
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
	url: String? = null,
	firstName: String? = null,
	lastName: String? = null,
) = ImageContentEnd(
	image = { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
	content =
	{
		Element.Text.Title3(
			title = title,
			maxLines = titleMaxLines,
			overflow = titleOverflow,
			textDecoration = titleTextDecoration,
		)

		Element.Space.Vertical.Xxs()

		Element.Text.Body2(
			title = subtitle,
			maxLines = subtitleMaxLines,
			overflow = subtitleOverflow,
			textDecoration = subtitleTextDecoration,
		)

		Element.Space.Vertical.Xxs()

		Element.Text.Description(
			title = description,
			maxLines = descriptionMaxLines,
			overflow = descriptionOverflow,
			textDecoration = descriptionTextDecoration,
		)
	},
	modifier = modifier,
)
