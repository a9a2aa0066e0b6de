package me.greenlight.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
fun InfiniteStackPreview() {
    GLUiTheme {
        // The secondary label is fixed text held in remembered state, so recomposition keeps the
        // same state object.
        InfiniteStack(
            secondaryLabel = remember { mutableStateOf("18:08:08") },
            vm = PreviewInfiniteStackVM,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
