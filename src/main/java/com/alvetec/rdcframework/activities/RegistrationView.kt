/*
 * Contract for a lifecycle-aware registration screen: progress, error display, and accept/decline
 * button enabling.
 */
package com.alvetec.rdcframework.activities

import androidx.lifecycle.LifecycleOwner

interface RegistrationView : LifecycleOwner {
    fun showProgress()

    fun hideProgress()

    fun showError()

    fun setButtonsEnabled(acceptEnabled: Boolean, declineEnabled: Boolean)
}
