/*
 * Holds the single status that LearnLoadingScreen reads from the view model's state.
 */
package me.greenlight.partner.ui.learn

data class LearnLoadingState(
    val status: LearnLoadingStatus,
)
