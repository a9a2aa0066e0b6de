package com.banking.bankinglibrary.login

/**
 * Message of the day banner  -  Action 2
 */
fun MessageOfTheDayBannerAction2(): () -> Unit {
    // Action 2 is a no-op; invoking it has no effect.
    return { }
}
