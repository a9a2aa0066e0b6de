package com.banking.bankinglibrary.utils

/** Modes of a screen controller; DEFAULT is its state when it opens. */
enum class ScreenModes {
    DEFAULT
}
