/*
 * Shows a back bar over a loading list while the view model resolves Learn deep-link data, and
 * acts on the result. A Failed status only navigates up, while a Complete status composes
 * LoadLearn, which starts GreenlightAdapterActivity with that data, and also navigates up. The
 * placeholder UI stays the same in every status.
 */
package me.greenlight.partner.ui.learn

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.partner.ui.compose.components.loading.ListLoading
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component

@Composable
internal fun LearnLoadingScreen(
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    model: LearnLoadingViewModel = run {
        // Throws IllegalStateException with this message if composed without a view model store
        // owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val registry = viewModelRegistry()
        // The view model is created through its Dagger assisted factory
        viewModel(viewModelStoreOwner = viewModelStoreOwner) {
            // Runs only when the owner's store holds no LearnLoadingViewModel yet, so
            // recompositions reuse the stored one.
            registry.factory(LearnLoadingViewModel.Factory::class.java)
                .create(createSavedStateHandle())
        }
    }

) {
    // Collection pauses below STARTED, so a status reached in the background is handled once the
    // lifecycle is started again.
    val loadState by model.state.collectAsStateWithLifecycle()

    when (val status = loadState.status) {
        is LearnLoadingStatus.Failed -> LaunchedEffect(status) { navigateUp() }
        is LearnLoadingStatus.Complete -> {
            LoadLearn(deepLinkData = status.deepLinkData)
            // Keyed on the Complete value: a new Complete with other data repeats navigateUp, but
            // LoadLearn stays composed and does not relaunch.
            LaunchedEffect(status) { navigateUp() }
        }

        LearnLoadingStatus.InProgress -> {}
        null -> {}
    }

    Screen {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Component.TopNavBar.Back.Base(
                title = null,
                onBackClick = navigateUp
            )
            ListLoading(
                modifier = modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun LoadLearn(
    deepLinkData: LearnDeepLinkData
) {
    // The result callback is empty, so whatever the started activity returns is discarded.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    val context = LocalContext.current

    // The Unit key starts the activity once each time LoadLearn enters composition.
    LaunchedEffect(Unit) {
        // The Learn config and the move-money fragment manager both use the same childId.
        launcher.launch(
            GreenlightAdapterActivity.newIntent(
                context,
                LearnFragmentManager(
                    LearnNavigationConfig(
                        childId = deepLinkData.childId,
                        childName = deepLinkData.childName,
                        deepLinkData.profileData
                    ),
                    MoveMoneyNavigation.createMoveMoneyFragmentManager(deepLinkData.childId)
                )
            )
        )
    }
}
