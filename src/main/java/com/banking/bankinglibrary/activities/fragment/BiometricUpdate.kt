/*
 * Callback that logs each received flag and then stores it in the fragment's rememberedState
 * holder.
 */
package com.banking.bankinglibrary.activities.fragment

import logging.Logger2

private class BiometricUpdate(private val fragment: LoginFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        Logger2.logger.log("Biometric update called $value")
        fragment.rememberedState.value = value
    }
}
