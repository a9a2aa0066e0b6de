/*
 * Renders the setup screen by collecting SetUpViewModel state, showing a back bar and a loading
 * placeholder chosen by the state's loading type id. Any next deeplink in the state is handed to
 * the caller as a parsed Uri. The view model comes from the current ViewModelStoreOwner unless a
 * caller passes one in.
 */
package me.greenlight.partner.ui.setup

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component

@Composable
private fun Loading(
    id: String,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the placeholder is resolved from the first id seen, and a later id
    // keeps the earlier choice.
    val loading = remember { SetUpLoading.getLoadingById(id) }
    loading.Show(modifier = modifier.fillMaxWidth())
}

@Composable
internal fun SetUpScreen(
    navigateToDeeplink: (Uri) -> Unit,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    model: SetUpViewModel = run {
        // Throws with this message when no owner is present in the composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val registry = viewModelRegistry()
        // The view model is built by its Dagger factory from the saved state handle
        viewModel(viewModelStoreOwner = owner) {
            registry.factory(SetUpViewModel.Factory::class.java).create(createSavedStateHandle())
        }
    },
) {
    val state by model.state.collectAsStateWithLifecycle()

    val deeplink = state.nextDeeplink
    if (deeplink != null) {
        // Keyed on Unit, the effect runs once each time this branch enters composition, so a
        // change from one non-null deeplink straight to another does not navigate again.
        LaunchedEffect(Unit) {
            navigateToDeeplink(Uri.parse(deeplink))
        }
    }

    Screen {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Component.TopNavBar.Back.Base(null, navigateUp)

            Loading(id = state.loadingTypeId)
        }
    }
}
