package com.banking.bankinglibrary.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call creates a new state holder whose initial value is false, so the password starts
 * masked.
 */
private object PasswordVisibleInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
