/*
 * Callback that writes each received flag into the fragment's biometricState holder.
 */
package com.banking.bankinglibrary.activities.fragment

private class BiometricStateUpdate(private val fragment: LoginFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.biometricState.value = value
    }
}
