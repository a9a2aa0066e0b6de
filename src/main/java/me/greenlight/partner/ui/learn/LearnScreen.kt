package me.greenlight.partner.ui.learn

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Content of the learn destination. Inside a navigation graph the composition's
 * ViewModelStoreOwner is the destination's back stack entry, whose child arguments
 * [LearnNavigationComposable] reads to open Learn.
 */
@Composable
fun LearnScreen() {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    LearnNavigationComposable(entry)
}
