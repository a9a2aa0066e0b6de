package com.banking.bankinglibrary.utils

/** Pages that can show the FDIC deposit insurance banner. */
enum class FdicPages {
    LOGIN
}
