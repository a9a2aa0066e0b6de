/*
 * Renders a link as a QR code image sized to its layout box. The box's minimum constraints are
 * converted to pixels, and QRCodeUtil builds a bitmap in the given colors. The result is shown
 * clipped to rounded corners, or as a text message when no bitmap comes back.
 */
package me.greenlight.movemoney.v3.scanqr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.R
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.token.GLUiTheme

@Composable
fun QRCode(
    link: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = GLUiTheme.colors.primarySurface,
    contentColor: Color = GLUiTheme.colors.primaryVariant,
    contentDescription: String = stringResource(R.string.cd_scan_qr_code),
) {
    BoxWithConstraints(modifier) {
        // Uses the minimum constraints; with Modifier.size(300.dp) these are 300dp, so at density
        // 2 the bitmap is 600x600 px.
        val width = dpToPx(minWidth)
        val height = dpToPx(minHeight)

        // Regenerated only when the link changes
        val bitMap = remember(link) {
            // Size and colors are captured when the bitmap is first built for a link and kept even
            // if they change later; toInt drops fractions, so 262.5 px becomes 262.
            QRCodeUtil.createBitMap(
                link,
                width.toInt(),
                height.toInt(),
                backgroundColor.toArgb(),
                contentColor.toArgb(),
            )
        }

        when (bitMap) {
            // A null bitmap means generation failed; the fallback text reuses the outer modifier.
            null -> Element.Text.Title2("Failed to generate QR Code", modifier)
            else -> {
                val imageModifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(24.dp))

                Image(bitMap.asImageBitmap(), contentDescription, imageModifier)
            }
        }
    }
}

@Composable
private fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

@Composable
@Preview
private fun QRCodePreview() {
    // The theme wrapper lets QRCode's default colors and spacing resolve in the preview.
    GLUiTheme {
        QRCode("https://app.example", Modifier.size(300.dp))
    }
}
