package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** The service refused the session's authorization (HTTP 401). */
class MobileCashBadAuthException : Exception()
