package com.banking.bankinglibrary.login

/**
 * Message of day bottom sheet - Action for button 2
 */
fun MessageOfDayBottomSheetAction2(): () -> Unit {
    // Empty action for button 2; calling it performs no work.
    return {}
}
