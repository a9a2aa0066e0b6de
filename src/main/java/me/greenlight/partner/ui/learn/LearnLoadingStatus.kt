/*
 * Loading outcomes, where only Complete carries the deep-link data that LearnLoadingScreen opens.
 */
package me.greenlight.partner.ui.learn

sealed class LearnLoadingStatus {
    object InProgress : LearnLoadingStatus()
    data class Complete(val deepLinkData: LearnDeepLinkData) : LearnLoadingStatus()
    object Failed : LearnLoadingStatus()
}
