/*
 * Defines two composable lambdas that serve as preview content. One renders ScanQRCodeContent with
 * fixed sample strings inside a Screen. The other renders the LoadingSkeleton filling the space
 * with theme padding.
 */
package me.greenlight.movemoney.v3.scanqr

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.Screen
import me.greenlight.ui.token.GLUiTheme

// Preview content: the scan screen with sample texts inside a Screen
internal val scanQRCodeScreenPreviewContent: @Composable () -> Unit = {
    Screen {
        // Arguments are passed by position, so their order must match ScanQRCodeContent's
        // parameter list; the final {} is a lambda that does nothing.
        ScanQRCodeContent(
            "Scan to send money",
            "https://app.example",
            "Share link", "Share link with anyone",
            Modifier
                .fillMaxSize()
                .padding(horizontal = GLUiTheme.spacing.md),
            {},
        )
    }
}

// Preview content: the loading skeleton
internal val loadingSkeletonPreviewContent: @Composable () -> Unit = {
    LoadingSkeleton(
        modifier = Modifier
            .fillMaxSize()
            .padding(GLUiTheme.spacing.md),
    )
}
