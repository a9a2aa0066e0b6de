package com.banking.bankinglibrary.login

/**
 * Message of day bottom sheet - Action for button 1
 */
fun MessageOfDayBottomSheetAction1(): () -> Unit {
    // Empty action for button 1; calling it performs no work.
    return {}
}
