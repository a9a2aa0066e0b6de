/*
 * Navigates to the support route, then clears the handled contact-support event.
 */
package me.greenlight.movemoney.v2.movemoney

import android.os.Bundle

import me.greenlight.platform.foundation.Navigation

internal suspend fun contactSupport(
    navigation: Navigation, viewModel: MoveMoneyViewModel, uiEvent: MoveMoneyViewModel.Event) {
    navigation.navigate("fundsin:contact_support", Bundle.EMPTY)
    // Callers must pass a ClickContactSupport event, or this cast throws.
    viewModel.clearEvent((uiEvent as MoveMoneyViewModel.Event.ClickContactSupport).id)
}
