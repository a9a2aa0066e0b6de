package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.ui.LoadingSkeleton

// Full-size loading skeleton
internal val requestMoneyLoadingContent: @Composable () -> Unit = {
    LoadingSkeleton(
        modifier = Modifier.fillMaxSize(),
    )
}
