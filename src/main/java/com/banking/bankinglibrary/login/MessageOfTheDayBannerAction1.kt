package com.banking.bankinglibrary.login

/**
 * Message of the day banner  -  Action 1
*/
fun MessageOfTheDayBannerAction1(): () -> Unit {
    // Action 1 is a no-op; invoking it has no effect.
    return { }
}
