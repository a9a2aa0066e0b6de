package me.greenlight.platform.authentication.v2

/**
 * The server answered 401 while obtaining or refreshing a token: the user has to log in again.
 */
class LogoutRequestedException(message: String) : Exception(message)
