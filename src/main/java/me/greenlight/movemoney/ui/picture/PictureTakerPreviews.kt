/*
 * Preview of CameraPermissionRationaleDialog with empty confirm and dismiss handlers.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PictureTakerPreview() {
    CameraPermissionRationaleDialog(
        onConfirm = {},
        onDismiss = {},
    )
}
