/*
 * Loads an image from a URL with Coil and draws it clipped to a shape. It shows a placeholder
 * painter while loading and an error painter if loading fails. Callers use the object like a
 * function through its invoke operator.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

import me.greenlight.ui.R

object RemoteImage {

    @Composable
    operator fun invoke(
        url: String?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        placeholder: Painter = ColorPainter(LoadingPlaceholderColor),
        error: Painter = painterResource(R.drawable.image_loading_error_placeholder),
        contentScale: ContentScale = ContentScale.Crop,
        shape: Shape = RectangleShape
    ) {
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(url)
                .crossfade(false)
                .build(),
            contentDescription = contentDescription,
            modifier = modifier.clip(shape),
            placeholder = placeholder,
            error = error,
            contentScale = contentScale
        )
    }
}
