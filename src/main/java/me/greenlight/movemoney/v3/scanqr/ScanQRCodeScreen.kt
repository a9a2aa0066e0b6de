/*
 * Shows a QR code for a link the user can share, with a shimmer skeleton while loading and a
 * connectivity error with retry. The public destination turns the navigator into a back callback
 * and hands off to a private overload. That overload gets its view model from the Dagger registry,
 * collects its state only while the lifecycle is active and branches on the Data, Loading or
 * NetworkError state. Data renders the stateless content, whose button opens the system share
 * sheet. NetworkError lets the user close, refresh through the view model or dial a support
 * number.
 */
package me.greenlight.movemoney.v3.scanqr

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.RectangleShimmerItem
import me.greenlight.movemoney.util.dialPhoneNumber
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyNavGraph
import me.greenlight.movemoney.v3.transfer.ConnectivityError
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.element.FullButtonHeight
import me.greenlight.ui.token.GLUiTheme

/**
 * Passed to dialPhoneNumber when the support number is tapped.
 */
private const val TAG = "ScanQRCodeScreen"

@RequestMoneyNavGraph
@Composable
fun ScanQRCodeScreen(navigator: DestinationsNavigator) {
  ScanQRCodeScreen(
    modifier = Modifier.fillMaxSize(),
    navigateBack = navigator::popBackStack,
  )
}

@Composable
private fun ScanQRCodeScreen(
  modifier: Modifier,
  // View model created through the Dagger registry's assisted factory
  model: ScanQRCodeViewModel = run {
    // checkNotNull throws IllegalStateException with this message when no owner is in the
    // composition, so the screen fails fast instead of creating an unscoped view model.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val registry = viewModelRegistry()
    // The initializer runs only when the owner's store holds no ScanQRCodeViewModel yet, so
    // recompositions reuse one instance; createSavedStateHandle builds the handle from that
    // owner's creation extras.
    viewModel<ScanQRCodeViewModel>(viewModelStoreOwner = viewModelStoreOwner) {
      registry.factory(ScanQRCodeViewModel.Factory::class.java).create(createSavedStateHandle())
    }
  },
  navigateBack: () -> Unit,
) {
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
  // changes recompose only while the screen is visible.
  val state by model.state.collectAsStateWithLifecycle()
  val context = LocalContext.current
  val toaster = LocalToaster.current

  Screen {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Component.TopNavBar.Back.Base(
        "",
        navigateBack,
      )
      // The delegated state is copied into a local val because a delegated property cannot be
      // smart-cast to the matched subtype.
      when (val currentState = state) {
        is ScanQRCodeViewModel.State.Data -> {
          ScanQRCodeContent(
            title = currentState.title,
            url = currentState.url,
            cta = currentState.cta,
            ctaDisclaimer = currentState.ctaDisclaimer,
            modifier = Modifier
              .fillMaxSize()
              .padding(horizontal = GLUiTheme.spacing.md),
            onShareLinkClick = {
              val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, currentState.url)
                type = "text/plain"
              }
              val shareIntent = Intent.createChooser(sendIntent, null)
              context.startActivity(shareIntent)
            },
          )
        }

        is ScanQRCodeViewModel.State.Loading -> {
          LoadingSkeleton(Modifier.fillMaxSize())
        }

        is ScanQRCodeViewModel.State.NetworkError -> {
          // Read here during composition because the click lambda below cannot call a composable
          // such as stringResource.
          val supportPhoneNumber =
            stringResource(R.string.transfer_money_connectivity_error_support_phone_number)
          // Refresh goes back to the view model, which is expected to emit Loading and then Data
          // or NetworkError again.
          ConnectivityError(
            onCloseClick = navigateBack,
            onRefreshClick = model::refresh,
            onPhoneNumberClick = {
              context.dialPhoneNumber(TAG, supportPhoneNumber, toaster)
            },
          )
        }

        else -> {}
      }
    }
  }
}


/**
 * Mirrors ScanQRCodeContent's spacer sequence and 300dp QR square, so the layout barely shifts
 * when data arrives; the semantics label gives screen readers a description while it loads.
 */
@Composable
fun LoadingSkeleton(modifier: Modifier) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      modifier = Modifier
        .widthIn(max = MAX_WIDTH)
        .semantics { contentDescription = "Loading screen" },
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Element.Space.Vertical.Xxl()
      // 46dp blocks stand in for text, whose real height depends on content.
      RectangleShimmerItem(modifier = Modifier.height(46.dp)) // Title
      Element.Space.Vertical.Md()
      RectangleShimmerItem(modifier = Modifier.size(300.dp)) // QR Code
      Element.Space.Vertical.Xxl()
      RectangleShimmerItem(modifier = Modifier.height(46.dp)) // Disclaimer
      Element.Space.Vertical.Md()
      // Matches the full-width button's height, so the placeholder fills the same space.
      RectangleShimmerItem(modifier = Modifier.fillMaxWidth().height(FullButtonHeight)) // Button
      Element.Space.Vertical.Md()
    }
  }
}

@Composable
@Preview(showBackground = true)
private fun LoadingSkeletonPreview() {
  GLUiTheme {
    LoadingSkeleton(Modifier.fillMaxSize())
  }
}

/**
 * Stateless: everything comes in as parameters, so it can be previewed and tested without the view
 * model; the click is only forwarded to onShareLinkClick.
 */
@Composable
fun ScanQRCodeContent(
  title: String,
  url: String,
  cta: String,
  ctaDisclaimer: String,
  modifier: Modifier = Modifier,
  onShareLinkClick: () -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Element.Space.Vertical.Xxl()

    Element.Text.Title2(
      text = title,
    )
    Element.Space.Vertical.Md()
    // 300dp matches the loading skeleton's QR placeholder.
    QRCode(
      link = url,
      modifier = Modifier.size(300.dp),
    )
    Element.Space.Vertical.Xxl()
    Element.Text.Body2(
      text = ctaDisclaimer,
    )
    Element.Space.Vertical.Md()
    Element.Button.Secondary.Full(
      text = cta,
      onClick = onShareLinkClick,
    )
  }
}

@Composable
@Preview(showBackground = true)
private fun ScanQRCodeScreenPreview() {
  GLUiTheme {
    ScanQRCodeContent(
      modifier = Modifier.fillMaxSize(),
      title = "Scan to send money",
      url = "https://pay.example/u/demo-user",
      cta = "Share link",
      ctaDisclaimer = "Anyone with this QR code can send money to your account.",
      onShareLinkClick = {},
    )
  }
}
