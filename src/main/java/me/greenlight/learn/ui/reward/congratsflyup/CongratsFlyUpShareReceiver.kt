/*
 * Receives the chooser's broadcast, logs the chosen app's package name through the owning fly-up's
 * view model, and then unregisters itself, so each registration handles at most one broadcast.
 */
package me.greenlight.learn.ui.reward.congratsflyup

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import me.greenlight.learn.LearnSDK

class CongratsFlyUpShareReceiver(
    private val up: CongratsFlyUp
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.apply {
            val clickedComponent =
                getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
            clickedComponent?.let {
                up.apply {
                    congratsFlyUpViewModel.dispatch(
                        CongratsFlyUpUserAction.LogAppSelectedEvent(
                            clickedComponent.packageName, profileType,
                            LearnSDK.returnLearnProfileId()
                        )
                    )
                }
            }
        }
        // This runs even when the intent or the component is missing, so the receiver never stays
        // registered after a broadcast.
        context?.unregisterReceiver(this)
    }
}
