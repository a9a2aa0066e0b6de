package com.banking.bankinglibrary.notifications.ns

/**
 * A place the notification service sends the user's notifications to: its id there, the address
 * (for push, the device's registration token) and how it is reached.
 */
data class Destination(
    val contactId: String,
    val contactInfo: String,
    val protocol: Protocol = Protocol.PUSH
) {
    enum class Protocol(val mValue: String) {
        PUSH("PUSH")
    }
}
