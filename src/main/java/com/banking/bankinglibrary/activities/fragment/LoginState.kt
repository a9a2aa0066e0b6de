package com.banking.bankinglibrary.activities.fragment

/** The step a login service run takes next. */
enum class LoginState {
    /** A profile was just linked: the user is logged in again with the linked profile. */
    LOGIN_AFTER_LINK,
}
