package com.banking.bankinglibrary.fingerprint

/** The outcome of a fingerprint prompt, as a [fingerprintauth.FingerprintResult] reports it. */
enum class FingerPrintState {
    AUTHENTICATION_ERROR
}
