package com.banking.bankinglibrary.viewmodel

/**
 * The state of the push destination bridge beyond the notification service's answers; the bridge
 * keeps none, so releasing it frees nothing.
 */
class PushDestinationViewModel {
    fun release() {
    }
}
