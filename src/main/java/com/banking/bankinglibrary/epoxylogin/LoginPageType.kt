package com.banking.bankinglibrary.epoxylogin

/** The kind of login page shown: the retail (consumer) login. */
enum class LoginPageType {
    RETAIL
}
