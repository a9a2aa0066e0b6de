package com.banking.bankinglibrary.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call creates a new state holder whose initial value is true, so the password starts
 * visible.
 */
private object PasswordVisibleInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
