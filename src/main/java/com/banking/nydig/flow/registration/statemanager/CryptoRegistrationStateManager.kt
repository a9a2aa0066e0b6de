/*
 * Exposes the registration screen's state as public MutableLiveData. The registration interactor
 * writes it and the screen observes it, so the values outlive configuration changes along with
 * this ViewModel.
 */
package com.banking.nydig.flow.registration.statemanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.flow.registration.models.CreateCryptoUserResponse
import com.banking.nydig.flow.registration.models.RegistrationWidgetModel
import com.banking.nydig.flow.registration.models.UserEligibilityResponse
import interactors.RegistrationInteractor

/** The crypto registration screen's state, kept across configuration changes; its interactor fills it. */
class CryptoRegistrationStateManager : ViewModel() {
    var registrationInteractor: RegistrationInteractor? = null

    /**
     * Has no initial value, so it reads null until it is first set.
     */
    val loadingState = MutableLiveData<Boolean>()

    val widgetModel = MutableLiveData<RegistrationWidgetModel?>()

    /**
     * Both responses start at NotInitialized, so observers always receive a defined state.
     */
    val eligibilityResponse = MutableLiveData<UserEligibilityResponse>(UserEligibilityResponse.NotInitialized)

    val createUserResponse = MutableLiveData<CreateCryptoUserResponse>(CreateCryptoUserResponse.NotInitialized)
}
