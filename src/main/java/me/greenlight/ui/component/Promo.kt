/*
 * Builds a promo card that shows a remote image with a title and body text below it. The public
 * Component.Promo.Detail passes its text and image parameters unchanged to the private BaseDetail
 * and places that layout inside an elevated card with zero inner padding. BaseDetail stacks the
 * cropped image above a padded text block.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.DefaultCardPadding
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.RemoteImage
import me.greenlight.ui.pattern.Md
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.token.GLUiTheme

/**
 * Promo image with rounded bottom corners, followed by a title and its content.
 */
@Composable
private fun BaseDetail(
    imageUrl: String,
    contentDescription: String,
    title: String,
    content: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a fixed 200dp height and Crop, any image fills the full width at the same height,
        // and the overflow is cut off; the clip rounds only the bottom corners.
        RemoteImage(
            imageUrl,
            contentDescription,
            Modifier
                .height(200.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
            contentScale = ContentScale.Crop
        )
        // Padding is applied to the text block alone, so the image above it stays edge to edge.
        Pattern.Content.Base.Detail.Md(
            title,
            content,
            modifier = Modifier.padding(DefaultCardPadding)
        )
    }
}

@Composable
fun Component.Promo.Detail(
    imageUrl: String,
    contentDescription: String,
    title: String,
    content: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Zero padding lets the image reach the card edges, because BaseDetail pads the text itself;
    // onClick is passed to the card unchanged.
    Element.Card.Elevated(
        modifier.fillMaxWidth().wrapContentHeight(),
        PaddingValues(0.dp),
        onClick
    ) {
        // The caller's modifier stays on the card, and BaseDetail gets its default Modifier.
        BaseDetail(
            imageUrl = imageUrl,
            contentDescription = contentDescription,
            title = title,
            content = content,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PromoDetailPreview() {
    GLUiTheme {

    }
}
