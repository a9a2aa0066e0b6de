package me.greenlight.movemoney.v3.transfer

/**
 * The kind of toast a transfer event asks the screen to show: success, information or error.
 */
enum class ToastType {
    Success,
    Info,
    Error,
}
