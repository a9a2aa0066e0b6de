package com.banking.bankinglibrary.login

import androidx.compose.runtime.MutableState
import unnamed.update
import com.banking.bankinglibrary.utils.PreferenceStore

/**
 * Sets the [isMessageOfDayBannerVisible] to false and persists that the user has interacted with the login message.
 */
private class PreLoginDismissMessage(
    private val isMessageOfDayBannerVisible: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Only the in-memory flag and the persisted preference change. Anything reading the preference
     * must use this exact key.
     */
    override fun invoke() {
        isMessageOfDayBannerVisible.update(false)
        PreferenceStore.putBoolean("isInteractedWithLoginMessage", true)
    }
}
