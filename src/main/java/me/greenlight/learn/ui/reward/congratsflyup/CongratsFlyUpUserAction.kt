/*
 * Lists the actions CongratsFlyUp dispatches to its view model: when the modal is viewed, when a
 * share app is selected, and when the button is tapped.
 */
package me.greenlight.learn.ui.reward.congratsflyup

sealed class CongratsFlyUpUserAction {
    data class LogModalViewedEvent(
        val message: String,
        val profileType: String
    ) : CongratsFlyUpUserAction()

    data class LogAppSelectedEvent(
        val channel: String,
        val profileType: String,
        val learnProfileId: String
    ) : CongratsFlyUpUserAction()

    object LogCTAEvent : CongratsFlyUpUserAction()
}
